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
  int getHeight() { return 128; }
  
  int getRowsPerPage() { return 3; }
  /**
   * Zero, replacing the Nokia-dependent base calculation.
   */
  int getLineSpacing() { return 0; }
  int getRowGap() { return 3; }
  int getSelectionMargin() { return 2; }
  int getScrollOffset() { return -1; } // Difference between top of canvas and top of scroll indicator.
  int getStatusX() { return 2; }
  int getStatusBottomGap() { return 4; }
  int getSoftkeyMargin() { return 2; }

  /**
   * Soft key bottom gap, first row and last index are all 4.
   */
  int getSoftkeyBottomGap() { return 4; }
  int getColumnSpacing() { return 2; }
  int getFirstRow() { return 4; } // Row where we think the first row starts.
  int getRowPadding() { return 2; } // space around list column
  int getLastIndex() { return 4; } // One after last visible item. 
}
