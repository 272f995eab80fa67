/*
 * ContentPage fills its whole area with background before drawing; both values are 0xRRGGBB for
 * Graphics.setColor.
 */
package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Background colours of the pages.
//--------------------------------------------------------------------------------
class Palette
{
  static final int background = 0xFFFFFF;
  static final int imageBackgroundColor = 0x000000;
}
