package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Layout for Sony Ericsson 128x128 screens.
//--------------------------------------------------------------------------------

public class Screen128x128SonyEricsson extends Screen
{
  Screen128x128SonyEricsson(Midlet midlet)
  { 
    super(midlet); 
  }
  
  /**
   * Only height changes; width stays 128 from Screen.
   */
  int getHeight2() { return 128; }
  
  int getIconSpacing() { return 3; }
  /**
   * Zero, replacing the Nokia-dependent base calculation.
   */
  int getLineSpacing() { return 0; }
  int getBorderWidth() { return 3; }
  int getSelectionMargin() { return 2; }
  int getScrollOffset() { return -1; } // Difference between top of canvas and top of scroll indicator.
  int getCursorWidth() { return 2; }
  int getSoftkeyGap() { return 4; }
  int getFocusGap() { return 2; } // Gap before item number and separator

  /**
   * Start index, first row and last index are all 4.
   */
  int getStartIndex() { return 4; }
  int getColumnSpacing() { return 2; }
  int getFirstRow() { return 4; } // Row where we think the first row starts.
  int getRowPadding() { return 2; } // space around list column
  int getLastIndex() { return 4; } // One after last visible item. 
}
