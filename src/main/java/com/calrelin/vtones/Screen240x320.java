/*
 * Sizes Screen for 240x320: a 42x36 icon box, wider gaps and large fonts, bold for headings,
 * labels and page text, plain for small and caption text.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Resolution 240x320: five rows in large fonts.
//--------------------------------------------------------------------------------
public class Screen240x320 extends Screen
{
  public Screen240x320(Midlet midlet)
  {
    super(midlet);
  }

  int getWidth() { return 240; }
  int getHeight() { return 320; }
  int getIconBoxWidth() { return 42; }
  int getIconBoxHeight() { return 36; }

  /**
   * Five rows fit below a list top of 26.
   */
  int getRowsPerPage() { return 5; }
  int getListTop() { return 26; }
  int getLineSpacing() { return 3; }
  int getRowGap() { return 6; }
  int getOffsetX() { return 2; }
  /**
   * Row text starts six pixels past the 42-wide icon box.
   */
  int getIconTextX() { return 48; }
  int getExpandedItemHeight() { return 52; }
  /**
   * ContentPage wraps at 240 - 2 * 6 = 228 pixels with this indent.
   */
  int getIndent() { return 6; }
  int getStatusBottomGap() { return 2; }
  int getSoftkeyBottomGap() { return 2; }
  int getSoftkeyMargin() { return 2; }
  int getScrollBarWidth() { return 4; }

  Font getHeadingFont() { return getLargeBoldFont(); }
  Font getLabelFont() { return getLargeBoldFont(); }
  Font getSmallFont() { return getLargePlainFont(); }
  Font getTextFont() { return getLargeBoldFont(); }
  Font getCaptionFont() { return getLargePlainFont(); }
}
