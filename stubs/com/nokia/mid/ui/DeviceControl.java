package com.nokia.mid.ui;

/**
 * Stand-in for the device lights of Nokia's UI API, which no registry serves. It is compiled
 * beside the program and left out of the MIDlet jar: a phone brings its own.
 */
public class DeviceControl {

	private static int lightLevel;

	/** Sets light number num to level, 0 (off) to 100. This stand-in has one light and keeps its level. */
	public static void setLights(int num, int level) {
		lightLevel = level;
	}

}
