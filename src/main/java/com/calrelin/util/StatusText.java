/*
 * Pairs a text with a public enabled flag and holds no logic.
 */
package com.calrelin.util;

public class StatusText {

	public boolean enabled;
	public String text;

}
