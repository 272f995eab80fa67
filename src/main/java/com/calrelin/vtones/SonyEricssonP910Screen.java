/*
 * Layout for the P910, which Screen.create picks by platform name before it measures any size. It
 * builds on Screen240x320 but reports a 208x255 screen with no soft keys and uses medium fonts for
 * text.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Layout for the Sony Ericsson P910: 208x255, no soft-keys.
//--------------------------------------------------------------------------------
public class SonyEricssonP910Screen extends Screen240x320
{
  public SonyEricssonP910Screen(Midlet midlet)
  { 
    super(midlet);
  }

  int getWidth() { return 208; }
  int getHeight() { return 255; }
  boolean hasSoftKeys() { return false; }

  int getRowsPerPage() { return 5; }
  /**
   * Fixed at 2 rather than derived from the label font.
   */
  int getLineSpacing() { return 2; }
  int getScrollOffset() { return -1; }
  Font getHeadingFont() { return getMediumBoldFont(); }
  Font getLabelFont() { return getMediumBoldFont(); }
  Font getSmallFont() { return getMediumPlainFont(); }

  Font getTextFont() { return getMediumBoldFont(); }
  Font getCaptionFont() { return getMediumBoldFont(); }
  Font getMenuFont() { return getMediumPlainFont(); }
  Font getItemFont() { return getMediumBoldFont(); }
  Font getButtonFont() { return getMediumBoldFont(); }  
}
