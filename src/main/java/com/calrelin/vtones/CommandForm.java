/*
 * Builds a form with one text message and two commands, makes the midlet its command listener and
 * sets it as the current display at once, so constructing it is enough to show it.
 */
package com.calrelin.vtones;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

//--------------------------------------------------------------------------------
// Form showing a message with two commands; the midlet handles the commands.
//--------------------------------------------------------------------------------

class CommandForm extends Form
{
	private final Midlet midlet;
	
	//--------------------------------------------------------------------------------

	public CommandForm(Midlet midlet, String title, String msg, Command cmd1, Command cmd2)
  {
  	super(title);
  	this.midlet = midlet;
    append(msg);
    addCommand(cmd1);
    addCommand(cmd2);
    setCommandListener(midlet);
    midlet.display.setCurrent(this);
  }
}
