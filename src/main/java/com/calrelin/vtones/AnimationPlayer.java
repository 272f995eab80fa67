/*
 * Splits raw image data into frames and plays them on its own thread, passing each decoded frame
 * to a FrameListener. Data whose bytes from offset 3 spell the animation type string is read as a
 * VMessage: "n" gives the frame count, each frame's image bytes sit under its index and its delay
 * under "d" plus the index. Any other data becomes one still frame. The constructor parses before
 * it starts the thread, so run never sees a half-built frame list, and stop wakes the thread from
 * its delay wait.
 */
package com.calrelin.vtones;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import com.calrelin.util.Util;
import com.calrelin.vmsg.VMessage;

public class AnimationPlayer implements Runnable
{
  Midlet midlet = null;
  private FrameListener callback = null;
  private volatile boolean stopped = false;
  private byte[] rawData = null;
  private Vector frames = new Vector();
  private int frameIndex = 0;
 
  //--------------------------------------------------------------------------------
  
  public AnimationPlayer(Midlet midlet, FrameListener callback, byte[] raw_data)
  {
    this.midlet = midlet;
    this.callback = callback;
    rawData = raw_data;
    parseFrames();
    new Thread(this).start();
  }
 
  //--------------------------------------------------------------------------------
  
  public int getFrameHeight()
  {
    // Measures frame 0 only; returns 0 if there is none or it cannot be decoded.
    if (frames.isEmpty()) { return 0; }
    // Decodes the frame again just to measure it; the decoded image is not kept.
    Image img = Util.createImage(((AnimationFrame) frames.elementAt(0)).imageData); 
    return (img == null) ? 0 : img.getHeight();
  }
  
  //--------------------------------------------------------------------------------
  
  void parseFrames()
  {
    midlet.debugAssert(rawData != null);
    
    // Empty data leaves no frames, so run reports one null image and ends.
    if (rawData.length == 0) { return; }
    
    String mimeType = new String(rawData, 3, "image/vnd.calrelin.anim".length());
    if (mimeType.equals("image/vnd.calrelin.anim"))
    {
      VMessage msg = new VMessage(rawData);
      int frameCount = msg.getIntValue("n");
      for (int i = 0;  i < frameCount;  i++)
      {
        AnimationFrame frame = new AnimationFrame();
        frame.imageData = msg.getBytesValue(i + "");
        frame.delay = msg.getIntValue("d" + i);
        frames.addElement(frame);
      }
    }
    else
    {
      AnimationFrame frame = new AnimationFrame();
      frame.imageData = rawData;
      // A negative delay marks a still image; it is never waited on, because run stops after a
      // lone frame.
      frame.delay = -1;
      frames.addElement(frame);
    }
    // The frames now hold their image bytes, so the raw array is released.
    rawData = null;
  }
  
  //--------------------------------------------------------------------------------
  
	public void run()
	{
		while (!stopped)
    {
      // If no frames...

      if ((frames == null) || (frames.size() == 0))
      {
        callback.onImageLoaded(0, null);
        break;
      }
      
      AnimationFrame frame = (AnimationFrame) frames.elementAt(frameIndex);
      callback.onImageLoaded(frameIndex, Util.createImage(frame.imageData));
      
      // If only 1 frame...

      if (frames.size() == 1) { break; }

      if (++frameIndex >= frames.size()) { frameIndex = 0; }

      // Sleep the duration of the delay.

      synchronized (this)
      {
        try 
        { 
          // Delay counts 10 ms steps: a delay of 5 waits 50 ms, and zero or negative still waits
          // 10 ms, so the loop cannot spin.
          if (frame.delay > 0)
            wait(frame.delay * 10); 
          else
            wait(10);
        } catch (InterruptedException ie) { }
      }
		}
	}
   
  //--------------------------------------------------------------------------------
  
	public void stop()
	{
		stopped = true;
    synchronized (this)
    {
      notify();
    }
	}
}
