/*
 * Classifies one key press on a Canvas as a soft key, select, back or direction key by combining
 * the key code, the key name and the game action with platform checks from Util. The constructor
 * captures all three values once, and the query methods only read them.
 */
package com.calrelin.util;

import javax.microedition.lcdui.Canvas;

public class KeyInfo {

	public int keyCode;
	public String keyName;
	public int gameAction;

	public KeyInfo(Canvas canvas, int keyCode) {
		this.keyCode = keyCode;
		keyName = null;
		try {
			keyName = canvas.getKeyName(keyCode);
		} catch(IllegalArgumentException exception) {}
		// A missing name, the unknown-name "?" or an IllegalArgumentException all leave keyName as
		// "", so later equals calls need no null check.
		if(keyName == null || keyName.equals("?")) {
			keyName = "";
		}
		// Stays -1 when the key code has no game action, so it matches none of the Canvas
		// direction constants.
		gameAction = -1;
		try {
			gameAction = canvas.getGameAction(keyCode);
		} catch(IllegalArgumentException exception) {}
	}

	public boolean isSoftKey1() {
		if(Util.isNokiaPlatform() || Util.isSonyEricssonPlatform()) {
			if(keyCode == -6) {
				return true;
			}
		}
		if(keyName.equals("SOFT1")) {
			return true;
		}
		return false;
	}

	public boolean isSoftKey2() {
		if(Util.isNokiaPlatform() || Util.isSonyEricssonPlatform()) {
			if(keyCode == -7) {
				return true;
			}
		}
		if(keyName.equals("SOFT2")) {
			return true;
		}
		return false;
	}

	public boolean isSelectKey() {
		if(Util.isNokiaPlatform() || Util.isSonyEricssonPlatform()) {
			if(keyCode == -5) {
				return true;
			}
		}
		if(Util.isSonyEricssonPlatform()) {
			// On Sony Ericsson, soft key 1 also counts as select.
			if(isSoftKey1()) {
				return true;
			}
		}
		if(keyName.equals("SELECT")) {
			return true;
		}
		if(Util.isNokiaSeries9()) {
			if(keyName.equals("Enter")) {
				return true;
			}
		}
		return false;
	}

	public boolean isPrimaryKey() {
		if(Util.isSonyEricssonPlatform()) {
			// The primary key is soft key 2 on Sony Ericsson and soft key 1 everywhere else.
			return isSoftKey2();
		}
		return isSoftKey1();
	}

	public boolean isBackKey() {
		// Soft key 2 means back except on Sony Ericsson, where key code -11 does; Escape also
		// counts on Nokia9300/9500 platforms.
		if(!Util.isSonyEricssonPlatform() && isSoftKey2()) {
			return true;
		}
		if(Util.isSonyEricssonPlatform()) {
			if(keyCode == -11) {
				return true;
			}
		}
		if(Util.isNokiaSeries9()) {
			if(keyName.equals("Escape")) {
				return true;
			}
		}
		return false;
	}

	public boolean isDownKey() {
		if(keyName != null && keyName.equals("DOWN")) {
			return true;
		}
		if(gameAction == Canvas.DOWN) {
			return true;
		}
		return false;
	}

	public boolean isUpKey() {
		if(keyName != null && keyName.equals("UP")) {
			return true;
		}
		if(gameAction == Canvas.UP) {
			return true;
		}
		return false;
	}

	public boolean isLeftKey() {
		if(keyName != null && keyName.equals("LEFT")) {
			return true;
		}
		if(gameAction == Canvas.LEFT) {
			return true;
		}
		return false;
	}

	public boolean isRightKey() {
		if(keyName != null && keyName.equals("RIGHT")) {
			return true;
		}
		if(gameAction == Canvas.RIGHT) {
			return true;
		}
		return false;
	}

}
