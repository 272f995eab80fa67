package com.calrelin.vtones;

/**
 * One frame: encoded image bytes and a delay in tens of milliseconds, -1 for a still.
 */
class AnimationFrame
{
  private final AnimationPlayer owner;
  public byte[] imageData;
  public int delay;

  //--------------------------------------------------------------------------------
  
  AnimationFrame(AnimationPlayer parent)
  {
    owner = parent;
    imageData = null;
    delay = 0;
  }
}
