/*
 * Reads a frame set from VMessage bytes: the tileset name, the frame base, then one entry for each
 * index i, built from the keys "f", "t", "p" and "_b" with i appended.
 */
package com.calrelin.vtones;

import java.util.Vector;

import com.calrelin.util.Marker;
import com.calrelin.vmsg.VMessage;

//--------------------------------------------------------------------------------
// A collection of info about frames in a set.
//--------------------------------------------------------------------------------
public class FrameSet
{
  String tilesetName;
  int frameBase;
  Vector frames = new Vector();
  Marker resources;
  
  //--------------------------------------------------------------------------------

  void parse(byte[] data, Marker resources)
  {
    this.resources = resources;
    VMessage msg = new VMessage(data);
    tilesetName = msg.getStringValue("tb");
    frameBase = msg.getIntValue("fb");
    
    // Indices must run from 0 without gaps, because the first negative frame number ends the list.
    for (int i = 0;  ;  i++)
    {
      int frameNum = msg.getIntValue("f" + i);
      if (frameNum < 0) { break; }
      FrameEntry f = new FrameEntry();
      f.frameIndex = frameNum;
      f.tileName = msg.getStringValue("t" + i);
      f.palette = msg.getStringValue("p" + i);
      
      byte[] frameBytes = msg.getBytesValue("_b" + i);
      // Only entries with embedded bytes get a Sprite, and it is parsed with the same resources
      // marker.
      if (frameBytes != null)
      {
        f.image = new Sprite();
        f.image.parse(frameBytes, resources);
      }
      frames.addElement(f);
    }        
  }
}
