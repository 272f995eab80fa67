/*
 * Lays out a tone's text and picture once through WrappedText, then paints it shifted up by
 * scrollY with either the status line or two soft-key labels at the bottom. Each soft-key paint
 * records which commands the keys stand for, and keyPressed forwards the matching one to
 * Midlet.commandAction, so keys send nothing before the first such paint. A shown status takes the
 * next key; up and down scroll by whole lines.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.calrelin.util.KeyInfo;
import com.calrelin.util.StatusText;

//--------------------------------------------------------------------------------
// A page of wrapped text under an optional picture, with two soft keys and a
// status line.
//--------------------------------------------------------------------------------

class ContentPage extends BaseCanvas implements ScreenOwner
{
  Midlet midlet;
  Screen screen;
  WrappedText text;
  /**
   * Pixel height returned by layout; bounds how far scroll may move.
   */
  int textHeight;
  int scrollY;
  StatusText status = new StatusText();
  /**
   * Set by paintSoftKeys and read by keyPressed; a status paint leaves the last pair in place.
   */
  Command leftCommand;
  Command rightCommand;

  public ContentPage(Midlet midlet)
  {
    this.midlet = midlet;
    screen = midlet.screen;
  }

  //--------------------------------------------------------------------------------

  void setText(String content, byte[] imageData, String suffix)
  {
    text = new WrappedText(midlet, this);
    // Wraps to the screen width less one indent on each side; getBytes uses the platform's default
    // encoding.
    textHeight = text.layout(content.getBytes(), imageData, suffix,
        screen.getWidth() - 2 * screen.getIndent(), screen.getTextFont());
  }

  public void requestRepaint()
  {
    repaint();
  }

  protected void showNotify()
  {
    onShow();
  }

  public void onShow()
  {
    setFullScreenMode(screen.hasSoftKeys());
    // Each showing starts back at the top of the text.
    scrollY = 0;
  }

  //--------------------------------------------------------------------------------

  protected void paint(Graphics g)
  {
    g.setColor(Palette.background);
    g.fillRect(0, 0, screen.getWidth(), screen.getHeight());
    if (text != null)
    {
      text.paint(g, screen.getIndent(), screen.getIndent() - scrollY, Commands.textColor);
      if (!paintOverlay(g))
      {
        // Takaisin maps to Commands.select, which Midlet handles as the return to the list.
        paintSoftKeys(g, "Tilaa", "Takaisin", ListScreen.cmdOrder, Commands.select, null);
      }
    }
  }

  /** Draws the status line over the soft key row; false when no status is shown. */
  boolean paintOverlay(Graphics g)
  {
    if (!status.enabled)
      return false;
    Font font = screen.getCaptionFont();
    int top = screen.getHeight() - font.getHeight() - screen.getLineSpacing() - screen.getStatusBottomGap();
    g.setColor(Commands.statusBackgroundColor);
    g.fillRect(0, top - screen.getStatusBarPadding(), screen.getWidth(), screen.getHeight());
    g.setFont(font);
    g.setColor(Commands.statusTextColor);
    g.drawString(status.text, screen.getStatusX(), top, Graphics.LEFT | Graphics.TOP);
    return true;
  }

  void paintSoftKeys(Graphics g, String leftLabel, String rightLabel, Command left, Command right, String middleLabel)
  {
    leftCommand = left;
    rightCommand = right;
    Font font = screen.getTextFont();
    int y = screen.getHeight() - font.getHeight() - screen.getLineSpacing() - screen.getSoftkeyBottomGap();
    g.setColor(Commands.softkeyColor);
    g.setFont(font);
    if (leftLabel != null)
      g.drawString(leftLabel, screen.getSoftkeyMargin(), y, Graphics.LEFT | Graphics.TOP);
    if (rightLabel != null)
      g.drawString(rightLabel, screen.getWidth() - font.stringWidth(rightLabel) - screen.getSoftkeyMargin(), y, Graphics.LEFT | Graphics.TOP);
    if (middleLabel != null)
    {
      g.setFont(screen.getHintFont());
      g.drawString(middleLabel, screen.getWidth() / 2, y, Graphics.TOP | Graphics.HCENTER);
    }
  }

  //--------------------------------------------------------------------------------

  protected void keyPressed(int keyCode)
  {
    KeyInfo key = new KeyInfo(this, keyCode);
    // A shown status takes the key that hides it.
    if (status.enabled)
    {
      status.enabled = false;
      repaint();
      return;
    }
    Command command = null;
    // Select acts as the left soft key and back as the right; scrolling sends no command.
    if (key.isSoftKey1() || key.isSelectKey())
      command = leftCommand;
    else if (key.isSoftKey2() || key.isBackKey())
      command = rightCommand;
    else if (key.isUpKey())
      scroll(-1);
    else if (key.isDownKey())
      scroll(1);
    if (command != null)
      midlet.commandAction(command, this);
  }

  void scroll(int lines)
  {
    int lineHeight = screen.getTextFont().getHeight() + screen.getLineSpacing();
    // The last line may scroll up to the soft key row, no further.
    int maxScroll = Math.max(0, textHeight + screen.getIndent() + lineHeight - screen.getHeight());
    scrollY = Math.max(0, Math.min(maxScroll, scrollY + lines * lineHeight));
    repaint();
  }
}
