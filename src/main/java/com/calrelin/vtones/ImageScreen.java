/*
 * Content page that decodes one image when it is built and paints it centered over a cleared
 * background, then either an overlay or a single select soft key.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.calrelin.util.Util;

//--------------------------------------------------------------------------------
// Shows a single image centered on the screen.
//--------------------------------------------------------------------------------

class ImageScreen extends ContentPage
{
  Image image;
  
  public ImageScreen(Midlet midlet, byte[] imgData)
  {
    super(midlet);
    // Decoding happens once here rather than on every paint; paint skips the image when this is
    // null.
    image = Util.createImage(imgData);
  }

  public void onShow()
  {
    super.onShow();
  }
  
  //--------------------------------------------------------------------------------
  
  protected void paint(Graphics g)
  {
    super.paint(g);
    
    // Clear background
    
    g.setColor(Palette.background);
    g.fillRect(0, 0, screen.getWidth(), screen.getHeight());

    // Center the image

    if (image != null)
    {
      int x = Util.centerOffset(image.getWidth(), screen.getWidth());
      int y = Util.centerOffset(image.getHeight(), screen.getHeight());
      g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // Soft keys are painted only when paintOverlay reports that it drew nothing.
    if (!paintOverlay(g))
    {
      paintSoftKeys(g, "Valitse", null, Commands.select, null, null);
    }      
  }
}
