/*
 * Layout for a 176x205 canvas, which Screen.create picks by measured size. It extends Screen
 * directly and moves most text to the large fonts.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Resolution 176x205.
//--------------------------------------------------------------------------------
public class Screen176x205 extends Screen
{
  public Screen176x205(Midlet midlet)
  { 
    super(midlet);
  }
  
  int getWidth() { return 176; }
  /**
   * Inherited image placement uses this height: the suggested height is 176 * 3 / 4 = 132, so
   * getTopOffset gives (205 - 132) / 2 = 36.
   */
  int getHeight() { return 205; }
  int getIconBoxWidth() { return 42; }
  int getIconBoxHeight() { return 36; }
  
  int getRowsPerPage() { return 4; }
  int getListTop() { return 18; }
  int getOffsetX() { return 2; }
  int getOffsetY() { return 1; }

  int getIconTextX() { return 48; }
  /**
   * Selected items grow 4 px; with offset X of 2, the inherited getDetailX gives 2 + 4 = 6.
   */
  int getExpandedItemHeight() { return 52; }
  int getTitleY() { return 0; }
  Font getHeadingFont() { return getLargeBoldFont(); }
  Font getLabelFont() { return getLargeBoldFont(); }
  Font getSmallFont() { return getLargePlainFont(); }
  /**
   * Fixed at 3, so the base class's font-based Nokia spacing is bypassed.
   */
  int getLineSpacing() { return 3; }
  int getRowGap() { return 8; }
  Font getTextFont() { return getLargeBoldFont(); }
  int getSoftkeyMargin() { return 2; }
  Font getCaptionFont() { return getLargePlainFont(); }
  int getStatusX() { return 4; }
  int getStatusBottomGap() { return 0; }
  int getStatusBarPadding() { return -1; }
  Font getItemFont() { return getLargeBoldFont(); }
  int getFieldGap() { return 0; }
  int getItemSpacing() { return 16; }
  int getIndent() { return 6; }
  int getIconSize() { return 28; }
  
  int getRowPadding() { return 2; }
  Font getMenuFont() { return getLargeBoldFont(); }
  Font getButtonFont() { return getLargeBoldFont(); }
  /**
   * Together with the 2 px text gap, row text stops 2 px short of this 4 px scroll bar.
   */
  int getScrollBarWidth() { return 4; }
  int getTextRightGap() { return 2; }
  int getFirstRow() { return 0; }

  /**
   * Only the footer uses the medium font, one step smaller than the large titles.
   */
  Font getFooterFont() { return getMediumPlainFont(); }
  Font getTitleFont() { return getLargeBoldFont(); }
}
