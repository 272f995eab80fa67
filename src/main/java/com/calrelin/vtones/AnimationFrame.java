/*
 * Holds one animation frame's encoded image bytes and delay, both starting empty.
 */
package com.calrelin.vtones;

class AnimationFrame
{
  public byte[] imageData;
  public int delay;

  //--------------------------------------------------------------------------------
  
  AnimationFrame()
  {
    imageData = null;
    delay = 0;
  }
}
