package com.calrelin.vtones;

import javax.microedition.lcdui.Image;

//--------------------------------------------------------------------------------
// Receives each frame that an AnimationPlayer decodes.
//--------------------------------------------------------------------------------
interface FrameListener
{
  void onImageLoaded(int frame, Image image);
}
