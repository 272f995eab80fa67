package com.calrelin.vtones;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import com.calrelin.sms.SmsSender;
import com.calrelin.util.Logger;
import com.calrelin.util.Util;

/** Starts the program and joins the tone list to its menu, previews, pages and orders. */
public class Midlet extends MIDlet implements CommandListener {

	static final int PAGE_SIZE = 12;

	Display display;
	Screen screen;
	int volume = 50;
	String mediaBasePath;
	Logger logger;
	SettingsStore settingsStore;
	/** The catalog, one ToneInfo a tone. */
	Vector tones;
	ListScreen listScreen;
	/** Catalog index of the shown page's first row. */
	int pageStart;
	MidiPlayer player;
	Command backCommand = new Command("Takaisin", Command.BACK, 1);
	Command orderCommand = new Command("Tilaa", Command.OK, 1);
	Command cancelCommand = new Command("Peru", Command.CANCEL, 1);
	ToneInfo orderTone;
	Displayable orderReturn;

	protected void startApp() {
		// Resuming after pauseApp keeps what was shown.
		if(display != null) {
			return;
		}
		display = Display.getDisplay(this);
		logger = new Logger();
		screen = Screen.create(this);
		settingsStore = new SettingsStore(this);
		mediaBasePath = getAppProperty("Media-Base-Path");
		tones = readCatalog();
		listScreen = new ListScreen(this);
		listScreen.setTitle2("Soittoäänet");
		listScreen.setCommandListener(this);
		listScreen.setBackKeyCommand(backCommand);
		showPage(0, 0);
		// Set before the first paint: a canvas that changes mode while it paints leaves
		// MicroEmulator's display translated.
		listScreen.applyFullScreen();
		display.setCurrent(listScreen);
	}

	protected void pauseApp() {
		stopPlayback();
	}

	protected void destroyApp(boolean unconditional) {
		stopPlayback();
		settingsStore.save();
	}

	/** Reads /res/tones.txt: one tone a line, toneId;title;artist;price. */
	Vector readCatalog() {
		Vector catalog = new Vector();
		String text = Util.readResourceText("/res/tones.txt");
		int start = 0;
		while(text != null && start < text.length()) {
			int end = text.indexOf('\n', start);
			if(end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end).trim();
			start = end + 1;
			int titleStart = line.indexOf(';') + 1;
			int artistStart = line.indexOf(';', titleStart) + 1;
			int priceStart = line.indexOf(';', artistStart) + 1;
			// Blank lines and lines with fewer than four fields are skipped.
			if(titleStart == 0 || artistStart == 0 || priceStart == 0) {
				continue;
			}
			ToneInfo tone = new ToneInfo();
			tone.toneId = Integer.parseInt(line.substring(0, titleStart - 1));
			tone.title = line.substring(titleStart, artistStart - 1);
			tone.artist = line.substring(artistStart, priceStart - 1);
			tone.price = Integer.parseInt(line.substring(priceStart));
			tone.imageData = Util.readResourceBytes("/res/" + tone.toneId + ".img");
			tone.previewData = Util.readResourceBytes("/res/" + tone.toneId + ".mid");
			catalog.addElement(tone);
		}
		return catalog;
	}

	/** The descriptor of the tone's own MIDlet, or null where it has none. */
	JadInfo readJad(ToneInfo tone) {
		byte[] jadData = Util.readResourceBytes("/res/" + tone.toneId + ".jad");
		return (jadData != null) ? new JadInfo(jadData) : null;
	}

	ToneInfo selectedTone() {
		return (ToneInfo) tones.elementAt(pageStart + listScreen.getSelection());
	}

	/** Shows the page of the catalog that starts at index start, with the given row selected. */
	void showPage(int start, int selection) {
		pageStart = start;
		int end = Math.min(start + PAGE_SIZE, tones.size());
		Vector items = new Vector();
		for(int index = start; index < end; ++ index) {
			ToneInfo tone = (ToneInfo) tones.elementAt(index);
			ListItem item = new ListItem();
			item.name = tone.title;
			item.details = tone.artist;
			items.addElement(item);
		}
		listScreen.setItems(items, tones.size(), start > 0, end < tones.size(), true);
		// The first ten rows, and those up to the selection where a page is entered at its end.
		loadIcons(0, Math.max(10, selection + 1));
		// setSelection also repaints the new page.
		listScreen.setSelection(selection, 0);
	}

	/** Decodes the pictures of count rows from the row first that have no icon yet. */
	void loadIcons(int first, int count) {
		Vector items = listScreen.items;
		for(int row = first; row < first + count && row < items.size(); ++ row) {
			ListItem item = (ListItem) items.elementAt(row);
			if(item.icon == null) {
				item.icon = Util.createImage(((ToneInfo) tones.elementAt(pageStart + row)).imageData);
			}
		}
	}

	public void loadAhead(int count) {
		loadIcons(listScreen.getSelection() + 1, count);
	}

	public int getScrollPosition(int topIndex) {
		return pageStart + topIndex;
	}

	public void commandAction(Command command, Displayable displayable) {
		if(command == orderCommand || command == cancelCommand) {
			display.setCurrent(orderReturn);
			if(command == orderCommand) {
				boolean sent = new SmsSender().sendText(getAppProperty("Order-Number"), "TILAA " + orderTone.toneId);
				showStatus(orderReturn, sent ? "Tilaus lähetetty." : "Tilaus epäonnistui.");
			}
		} else if(command == ListScreen.cmdOptions) {
			new ListMenuScreen(this, listScreen, "Valinnat", new String[] {"Kuuntele", "Kuva", "Tilaa"});
		} else if(command == ListScreen.cmdOpen) {
			showInfo();
		} else if(command == ListScreen.cmdOrder) {
			order(displayable);
		} else if(command == ListScreen.cmdNextPage) {
			showPage(pageStart + PAGE_SIZE, 0);
		} else if(command == ListScreen.cmdPrevPage) {
			showPage(pageStart - PAGE_SIZE, PAGE_SIZE - 1);
		} else if(command == ListScreen.cmdNextTrack || command == ListScreen.cmdPrevTrack) {
			int row = listScreen.getSelection() + ((command == ListScreen.cmdNextTrack) ? 1 : -1);
			if(row >= 0 && row < listScreen.items.size()) {
				listScreen.setSelection(row, 3);
				play();
			}
		} else if(command == ListScreen.cmdDismissStatus) {
			listScreen.setStatus(null);
		} else if(command == Commands.select) {
			// The info page's "Takaisin" and the picture page's "Valitse"; releasing the text
			// stops its animation.
			WrappedText text = ((ContentPage) displayable).text;
			if(text != null) {
				text.release();
			}
			display.setCurrent(listScreen);
		} else if(command == backCommand) {
			if(isPlaying()) {
				stopPlayback();
			} else {
				destroyApp(true);
				notifyDestroyed();
			}
		}
	}

	/** The options menu's choice: -1 for its back command. */
	public void onListSelection(int index) {
		if(index == 0) {
			play();
		} else if(index == 1) {
			display.setCurrent(new ImageScreen(this, selectedTone().imageData));
		} else if(index == 2) {
			order(listScreen);
		}
	}

	void showInfo() {
		ToneInfo tone = selectedTone();
		JadInfo jad = readJad(tone);
		ContentPage page = new ContentPage(this);
		page.setText(tone.title + "\n" + tone.artist, tone.imageData, (jad != null) ? jad.getInfoText(tone.price) : null);
		display.setCurrent(page);
	}

	/** Shows the order form for the selected tone; the answer returns to the screen from. */
	void order(Displayable from) {
		orderTone = selectedTone();
		orderReturn = from;
		JadInfo jad = readJad(orderTone);
		String text = (jad != null) ? orderTone.title + jad.getInfoText(orderTone.price) : orderTone.title;
		new CommandForm(this, "Tilaa", text, orderCommand, cancelCommand);
	}

	void showStatus(Displayable target, String text) {
		if(target == listScreen) {
			listScreen.setStatus(text);
		} else {
			ContentPage page = (ContentPage) target;
			page.status.text = text;
			page.status.enabled = true;
			page.repaint();
		}
	}

	/** Plays the selected tone's preview. */
	void play() {
		stopPlayback();
		ToneInfo tone = selectedTone();
		player = new MidiPlayer(this, tone.previewData, tone.toneId, null);
		try {
			player.startPlayback();
		} catch(Exception exception) {
			logger.log("Soitto ei onnistunut", exception);
			stopPlayback();
			listScreen.setStatus("Soitto ei onnistunut.");
		}
		listScreen.refresh();
	}

	void stopPlayback() {
		MidiPlayer stopped = player;
		// Dropped before the release, so a timeout that the release reports finds nothing to stop.
		player = null;
		if(stopped != null) {
			stopped.releasePlayer();
			listScreen.refresh();
		}
	}

	public boolean isPlaying() {
		return player != null;
	}

	public void onPlaybackStopped() {
		stopPlayback();
	}

	public void onPlaybackTimeout() {
		if(player != null) {
			stopPlayback();
			listScreen.setStatus("Soitto keskeytyi.");
		}
	}

	public boolean isAlternateLayout() {
		return screen.isSonyEricsson;
	}

	public boolean hidesCancel() {
		return !screen.hasSoftKeys();
	}

	public boolean allowsTabs() {
		return false;
	}

	public void debugAssert(boolean condition) {
		if(!condition) {
			logger.log("Assertion failed", null);
		}
	}

	public void debugLog(String message) {
		logger.log(message, null);
	}

}
