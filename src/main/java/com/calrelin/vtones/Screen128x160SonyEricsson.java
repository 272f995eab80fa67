package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Layout for Sony Ericsson 128x160 screens: the 128x128 spacing with four rows.
//--------------------------------------------------------------------------------
public class Screen128x160SonyEricsson extends Screen128x128SonyEricsson
{
  Screen128x160SonyEricsson(Midlet midlet)
  {
    super(midlet);
  }

  int getWidth() { return 128; }
  int getHeight() { return 160; }
  int getRowsPerPage() { return 4; }
}
