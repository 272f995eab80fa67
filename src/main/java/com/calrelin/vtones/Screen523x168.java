/*
 * Sizes Screen for a wide, low display: three rows, a 36x30 icon box and medium fonts, bold except
 * for small text; list top, indent and soft-key gaps keep Screen's values.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Resolution 523x168: a wide, low screen with three rows in medium fonts.
//--------------------------------------------------------------------------------
public class Screen523x168 extends Screen
{
  public Screen523x168(Midlet midlet)
  {
    super(midlet);
  }

  /**
   * ContentPage wraps its text to 523 less twice the inherited indent.
   */
  int getWidth() { return 523; }
  int getHeight() { return 168; }
  int getIconBoxWidth() { return 36; }
  int getIconBoxHeight() { return 30; }

  int getRowsPerPage() { return 3; }
  int getLineSpacing() { return 2; }
  int getRowGap() { return 4; }
  /**
   * Row text starts four pixels past the icon box: 36 + 4 = 40.
   */
  int getIconTextX() { return 40; }
  int getExpandedItemHeight() { return 42; }
  int getScrollBarWidth() { return 4; }

  Font getHeadingFont() { return getMediumBoldFont(); }
  Font getLabelFont() { return getMediumBoldFont(); }
  Font getSmallFont() { return getMediumPlainFont(); }
  Font getTextFont() { return getMediumBoldFont(); }
  Font getCaptionFont() { return getMediumBoldFont(); }
}
