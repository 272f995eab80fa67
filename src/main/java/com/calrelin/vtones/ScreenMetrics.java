package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

/**
 * Fixed layout values in pixels for a 208 by 208 screen. Nothing here is measured from the device,
 * so other screen sizes need their own values. The fonts come from the small and medium helpers in
 * the parent class.
 */
public class ScreenMetrics extends Screen {

  public ScreenMetrics(Midlet midlet){
    super(midlet);
  }
  
  int getWidth()
  {
    return 208;
  }
  
  int getHeight2()
  {
    return 208;
  }
  
  int getTitleHeight()
  {
    return 42;
  }
  
  int getStatusHeight()
  {
    return 36;
  }
  
  int getIconSpacing()
  {
    return 4;
  }
  
  int getRowHeight()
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
  
  int getItemHeight()
  {
    return 48;
  }
  
  int getExpandedItemHeight()
  {
    return 52;
  }
  
  int getSpacingTop()
  {
    return 0;
  }
  
  Font getHeadingFont()
  {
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
  
  int getBorderWidth()
  {
    return 6;
  }
  
  Font getTextFont()
  {
    return getMediumPlainFont();
  }
  
  int getFocusGap()
  {
    return 2;
  }
  
  Font getCaptionFont()
  {
    return getMediumPlainFont();
  }
  
  int getCursorWidth()
  {
    return 4;
  }
  
  int getSoftkeyGap()
  {
    return 0;
  }
  
  int getSelectorHeight()
  {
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
  
  int getPaddingBottom()
  {
    return 4;
  }
  
  int getLineLeading()
  {
    return 2;
  }
  
  int getFirstRow()
  {
    return 0;
  }
}
