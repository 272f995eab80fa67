/*
 * Holds the command that ContentPage binds to its right soft key and Midlet treats as the return
 * to the list, plus 0xRRGGBB colours for Graphics.setColor.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Command;

//--------------------------------------------------------------------------------
// The shared select command and the colours of the list.
//--------------------------------------------------------------------------------
class Commands
{
  /**
   * Midlet releases the page's text before switching back on this command.
   */
  static final Command select = new Command("Valitse", Command.OK, 1);

  static final int backgroundColor = 0xF2F2F2;
  static final int textColor = 0x202020;
  static final int selectionColor = 0x1F5FAF;
  static final int selectedTextColor = 0xFFFFFF;
  static final int titleColor = 0x123A6E;
  static final int statusBackgroundColor = 0xFFE8A0;
  static final int statusTextColor = 0x202020;
  static final int softkeyColor = 0x123A6E;
  static final int scrollBarColor = 0xD0D0D0;
  static final int scrollThumbColor = 0x1F5FAF;
}
