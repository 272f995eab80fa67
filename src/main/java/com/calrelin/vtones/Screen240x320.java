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
  int getHeight2() { return 320; }
  int getTitleHeight() { return 42; }
  int getStatusHeight() { return 36; }

  int getIconSpacing() { return 5; }
  int getRowHeight() { return 26; }
  int getLineSpacing() { return 3; }
  int getBorderWidth() { return 6; }
  int getOffsetX() { return 2; }
  int getItemHeight() { return 48; }
  int getExpandedItemHeight() { return 52; }
  int getIndent() { return 6; }
  int getSoftkeyGap() { return 2; }
  int getStartIndex() { return 2; }
  int getFocusGap() { return 2; }
  int getPaddingBottom() { return 4; }

  Font getHeadingFont() { return getLargeBoldFont(); }
  Font getLabelFont() { return getLargeBoldFont(); }
  Font getSmallFont() { return getLargePlainFont(); }
  Font getTextFont() { return getLargeBoldFont(); }
  Font getCaptionFont() { return getLargePlainFont(); }
}
