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
  int getHeight2() { return 128; }
  int getIconSpacing() { return 3; }
  int getRowHeight() { return 18; }
}
