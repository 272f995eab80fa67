package com.calrelin.vtones;

import javax.microedition.lcdui.Image;

import com.calrelin.util.Marker;
import com.calrelin.util.Util;

//--------------------------------------------------------------------------------
// The decoded image of one frame in a FrameSet.
//--------------------------------------------------------------------------------
public class Sprite
{
  Image image;

  void parse(byte[] data, Marker resources)
  {
    // Undecodable bytes leave image null.
    image = Util.createImage(data);
  }
}
