package com.calrelin.vtones;

//--------------------------------------------------------------------------------
// Information about a single frame within a frameset.
//--------------------------------------------------------------------------------
public class FrameEntry
{
  /**
   * image is null when the set's data had no bytes for this frame.
   */
  int frameIndex;
  String tileName;
  String palette;
  Sprite image;
}
