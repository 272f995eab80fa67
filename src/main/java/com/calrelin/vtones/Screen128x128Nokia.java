/*
 * Overrides only size, row count and list top, so fonts, spacing and gaps stay Screen's defaults;
 * the three rows start 18 pixels down.
 */
package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Layout for Nokia 128x128 screens: three rows.
//--------------------------------------------------------------------------------
public class Screen128x128Nokia extends Screen
{
  Screen128x128Nokia(Midlet midlet)
  {
    super(midlet);
  }

  int getWidth() { return 128; }
  int getHeight() { return 128; }
  int getRowsPerPage() { return 3; }
  int getListTop() { return 18; }
}
