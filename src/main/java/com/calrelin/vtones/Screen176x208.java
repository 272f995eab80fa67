/*
 * Layout that Screen.create picks for 176x208 canvases. It reuses the ScreenMetrics layout chosen
 * for 208x208 but narrows the width to 176 and sets its own line spacing, button font and scroll
 * bar.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Resolution 176x208.
//--------------------------------------------------------------------------------
public class Screen176x208 extends ScreenMetrics
{
  public Screen176x208(Midlet midlet)
  {
    super(midlet);
  }
  
  int getWidth() { return 176; }

  int getLineSpacing() { return 3; }
  int getFirstRow() { return 0; } // Row where we think the first row starts.
  Font getButtonFont() { return getMediumPlainFont(); }
  int getScrollBarWidth() { return 3; }
  int getTextRightGap() { return 1; }
}
