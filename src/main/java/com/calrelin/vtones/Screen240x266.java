/*
 * Inherits widths, fonts and gaps from the 240x320 layout; only height, one row fewer and list top
 * 24 instead of 26 differ.
 */
package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Resolution 240x266: the 240x320 layout with four rows.
//--------------------------------------------------------------------------------
public class Screen240x266 extends Screen240x320
{
  public Screen240x266(Midlet midlet)
  {
    super(midlet);
  }

  int getHeight() { return 266; }
  int getRowsPerPage() { return 4; }
  int getListTop() { return 24; }
}
