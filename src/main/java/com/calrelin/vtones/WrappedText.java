/*
 * Breaks text into lines that fit a pixel width and paints them, with an optional image or
 * animation above. layout must run first, because it sets the font, width and lines that paint
 * reads, and it returns the block's total height. When image bytes are given, layout starts an
 * AnimationPlayer whose thread passes each frame to onImageLoaded, which stores it and asks the
 * owner to repaint.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//--------------------------------------------------------------------------------
// Responsible for wrapping lines of text and doing the actual drawing.
//--------------------------------------------------------------------------------

class WrappedText implements FrameListener
{
  Midlet midlet;
  Screen screen;
  int width;
  int height;
  Font font;
  String text;
  
  AnimationPlayer animation = null;
	/**
	 * Written by the animation thread and read by paint, hence volatile.
	 */
	volatile Image image;
  ScreenOwner owner;
  
  // Wrapped text lines
  
  String[] lines;
  int lineCount;
  int lineSpacing = 0;
  
  //--------------------------------------------------------------------------------
  
  public WrappedText(Midlet midlet, ScreenOwner target)
  {
    this.midlet = midlet;
    this.screen = midlet.screen;
    owner = target;
    lineSpacing = screen.getLineSpacing();
  }
  
  //--------------------------------------------------------------------------------
  
  public int layout(byte[] textData, byte[] imageData, String suffix, int availableWidth, Font font)
  {
    if (textData == null)
      text = "";
    else
      text = new String(textData);
    
    if (suffix != null)
      text += suffix;
    
    this.width = availableWidth;
    this.font = font;
    
    lines = new String[40];
    int maxLines = 1;
    StringBuffer sb = new StringBuffer(availableWidth);
    int row = 0;
    int rowWidth = 0;
		for (int i = 0;  i < text.length();  i++)
		{
			char ch = text.charAt(i);
      
      if (ch == '\r') { continue; } // skip CR.
      
      if (!midlet.allowsTabs())
      {
        if (ch == '\t')  // Tabs become spaces unless allowed.
          ch = ' ';
      }
		
  		// check visible width
  		
  		int chWidth = font.charWidth(ch);
      boolean skip = false;
      
    	// A newline, or a character that would overflow the width, closes the current row before
    	// that character is handled.
    	if ((ch == '\n') || (rowWidth + chWidth > availableWidth))
    	{
        // The array grows one row early so a slot stays free for the last line stored after the
        // loop; at row 39 it grows from 40 to 80.
        if (row >= lines.length - 1)
        {
          maxLines++;
          String[] newLines = new String[40 * maxLines];
          System.arraycopy(lines, 0, newLines, 0, row);
          lines = newLines;
        }
        
    		lines[row++] = new String(sb);
    		sb = new StringBuffer(availableWidth);
    		rowWidth = 0;
    		
        if ((ch != ' ') && (ch != '\n'))
        {
          String lastLine = lines[row - 1];
          int spacePos = lastLine.lastIndexOf(' ');
          if (spacePos >= 0)
          {
            // The tail after the last space moves down only within the threshold's character
            // count. With "hello wor" full and "l" next, the row becomes "hello" and the next row
            // starts "worl".
            if (spacePos >= lastLine.length() - screen.getWrapThreshold())
            {
              // There is a space near the end of the last line. Move the
              // end of the previous line to the next line.
              
              String lastWord = lastLine.substring(0, spacePos);
              String nextLine = lastLine.substring(spacePos + 1);
              lines[row - 1] = lastWord;
              
              sb.append(nextLine);
              // rowWidth must match the moved tail, or the next break would come too late.
              rowWidth = font.stringWidth(nextLine);
            }
          }
        }
        else
        {
          // A space or newline at the break is dropped.
          
          skip = true;
        }
    	}
    	
      if (!skip)
      {
    	  sb.append(ch);
    	  rowWidth += chWidth;
      }
    }
    
    // The final partial row has no break after it, so it is stored here.
    if (sb.length() > 0)
    {
  		lines[row++] = new String(sb);
    }
		

    lineCount = row;

    // The image, if any, goes above the text.
    
    int textHeight = (lineCount * (font.getHeight() + lineSpacing));
    int imageTopSpace = 0;
    
    if ((imageData != null) && (imageData.length != 0))
    {
      animation = new AnimationPlayer(midlet, this, imageData);
      // Height comes from frame 0 alone; an undecodable first frame counts as no image.
      imageTopSpace = animation.getFrameHeight();
    }

    // With 3 lines, a 12 px font and spacing 3, the text is 45 px; a 40 px first frame and a gap
    // of 2 make the height 87.
    if (imageTopSpace > 0)
    {
      height = imageTopSpace + screen.getImageGap() + textHeight;
    }
    else
    {
      height = textHeight;
    }
        
    return height;
  }

  //--------------------------------------------------------------------------------
  
	public void onImageLoaded(int frame, Image img)
	{
		image = img;
    
    // Tell owner to request screen repaint.
    
    owner.requestRepaint();
	}

  //--------------------------------------------------------------------------------
  
  public void paint(Graphics g, int x, int y, int textColor)
  {
    int textLeft = x;
    int textTop = y;
  	if (image != null)
  	{
  		// The image is centered within the layout width, while the text keeps the left edge x.
  		int offsetX = (width - image.getWidth()) / 2;
  		int offsetY = y;
  		g.drawImage(image, x + offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
      textTop = y + image.getHeight() + screen.getImageGap();
  	}
  	
    // Draw the lines
    
    int delta = font.getHeight() + lineSpacing;
		int yPos = textTop;
		g.setFont(font);
		g.setColor(textColor);
    for (int i = 0;  i < lineCount;  i++)
    {
      g.drawString(lines[i], textLeft, yPos, Graphics.TOP | Graphics.LEFT);
      yPos += delta;
    }    
  }
  
  //--------------------------------------------------------------------------------
  
  public void release()
  {
    // For multi-frame images the player's thread loops until it is stopped, so owners must call
    // this when they are done.
    if (animation != null)
      animation.stop();    
  }
}
