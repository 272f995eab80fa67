/*
 * Gives a concrete Canvas so its getWidth and getHeight report the canvas area the device offers.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

//--------------------------------------------------------------------------------
// Never shown; Screen.create only reads its size.
//--------------------------------------------------------------------------------
class MeasureCanvas extends Canvas
{
  protected void paint(Graphics g)
  {
  }
}
