/*
 * Layout for 176x220 canvases, chosen by Screen.create from the measured size. It builds on
 * ScreenMetrics and overrides the size, list placement, spacing and gaps, and it moves text,
 * captions, menus and buttons to medium bold fonts.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Resolution 176x220.
//--------------------------------------------------------------------------------
public class Screen176x220 extends ScreenMetrics
{
  //--------------------------------------------------------------------------------
  
  public Screen176x220(Midlet midlet)
  {
    super(midlet);
  }
  
  int getWidth() { return 176; }
  int getHeight() { return 220; }
  
  int getRowsPerPage() { return 4; }
  int getListTop() { return 25; }
  /**
   * Fixed at 3 whatever the label font is.
   */
  int getLineSpacing() { return 3; }
  int getIndent() { return 2; }
  int getIconSize() { return 28; }
  
  int getTitleY() { return 5; }
  int getFieldGap() { return 5; }
  int getStatusBottomGap() { return 2; }
  /**
   * First row and soft key bottom gap are both 2.
   */
  int getFirstRow() { return 2; }
  int getSoftkeyBottomGap() { return 2; }
  int getRowPadding() { return 2; } // space around list column

  Font getTextFont() { return getMediumBoldFont(); }
  Font getCaptionFont() { return getMediumBoldFont(); }
  Font getMenuFont() { return getMediumBoldFont(); }
  Font getButtonFont() { return getMediumBoldFont(); }
}
