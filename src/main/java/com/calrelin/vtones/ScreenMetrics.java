/*
 * Supplies fixed layout values for a 208 by 208 pixel display: sizes, offsets, gaps and counts as
 * plain integers, plus font choices. The fonts are taken from Screen's small and medium getters.
 * Each getter only returns a constant or forwards to one font getter, so changing the layout for
 * this size means editing these return values.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

public class ScreenMetrics extends Screen {

  public ScreenMetrics(Midlet midlet){
    super(midlet);
  }
  
  int getWidth()
  {
    // Width and height are both 208 pixels, giving a square display.
    return 208;
  }
  
  int getHeight()
  {
    return 208;
  }
  
  int getIconBoxWidth()
  {
    // Icon boxes are 42 pixels wide and 36 high.
    return 42;
  }
  
  int getIconBoxHeight()
  {
    return 36;
  }
  
  int getRowsPerPage()
  {
    // Four list rows fit on one page.
    return 4;
  }
  
  int getListTop()
  {
    return 21;
  }
  
  int getOffsetX()
  {
    return 2;
  }
  
  int getOffsetY()
  {
    return 1;
  }
  
  int getIconTextX()
  {
    return 48;
  }
  
  int getExpandedItemHeight()
  {
    return 52;
  }
  
  int getTitleY()
  {
    return 0;
  }
  
  Font getHeadingFont()
  {
    // Headings, labels and items use the small bold font, while body text, captions, menus and
    // buttons use the medium plain font.
    return getSmallBoldFont();
  }
  
  Font getLabelFont()
  {
    return getSmallBoldFont();
  }
  
  Font getSmallFont()
  {
    return getSmallPlainFont();
  }
  
  int getLineSpacing()
  {
    return 0;
  }
  
  int getRowGap()
  {
    return 6;
  }
  
  Font getTextFont()
  {
    return getMediumPlainFont();
  }
  
  int getSoftkeyMargin()
  {
    return 2;
  }
  
  Font getCaptionFont()
  {
    return getMediumPlainFont();
  }
  
  int getStatusX()
  {
    return 4;
  }
  
  int getStatusBottomGap()
  {
    return 0;
  }
  
  int getStatusBarPadding()
  {
    // This is the only negative value in the class.
    return -1;
  }
  
  Font getItemFont()
  {
    return getSmallBoldFont();
  }
  
  int getFieldGap()
  {
    return 0;
  }
  
  int getItemSpacing()
  {
    return 16;
  }
  
  int getIndent()
  {
    return 6;
  }
  
  int getIconSize()
  {
    return 28;
  }
  
  int getRowPadding()
  {
    return 2;
  }
  
  Font getMenuFont()
  {
    return getMediumPlainFont();
  }
  
  Font getButtonFont()
  {
    return getMediumPlainFont();
  }
  
  int getScrollBarWidth()
  {
    return 4;
  }
  
  int getTextRightGap()
  {
    return 2;
  }
  
  int getFirstRow()
  {
    // Rows are counted from zero.
    return 0;
  }
}
