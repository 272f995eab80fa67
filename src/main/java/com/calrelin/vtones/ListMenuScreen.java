package com.calrelin.vtones;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Menu type list screen.
 */
class ListMenuScreen extends List implements CommandListener {

  private final Midlet midlet;
  private final Displayable previousScreen;
  private final Command backCommand;

  /**
   * Creates a new instance of <code>ListMenuScreen</code>.
   * 
   * @param midlet the parent MIDP application.
   * @param previousScreen the displayable screen to go back to from this
   *        screen.
   */
  public ListMenuScreen(Midlet midlet,
                        Displayable previousScreen,
                        String promptText,
                        String[] options) {
    super(promptText, List.IMPLICIT, options, null);
    this.midlet = midlet;
    this.previousScreen = previousScreen;
    backCommand = new Command("Takaisin", Command.BACK, 1);
    addCommand(backCommand);
    setCommandListener(this);
    // Building the menu also shows it.
    midlet.display.setCurrent(this);
  }

  public void commandAction(Command command, Displayable display) {
    // -1 means the back command was chosen.
    int selIndex = -1;
    if (command == SELECT_COMMAND) {
      selIndex = getSelectedIndex();
    }
    // The previous screen is restored before the callback, so the callback can still switch to
    // another screen.
    midlet.display.setCurrent(previousScreen);
    midlet.onListSelection(selIndex);
  }
}
