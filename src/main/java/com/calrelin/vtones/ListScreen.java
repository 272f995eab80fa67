package com.calrelin.vtones;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.calrelin.util.KeyInfo;
import com.calrelin.util.Util;

/** Screen that displays items in a list. */
class ListScreen extends BaseCanvas implements CommandListener {

	/** The midlet. */
	Midlet midlet;
	Screen screen;
	String title;
	Vector items;
	/**
	 * Count the scroll bar is scaled against; it may exceed items.size().
	 */
	int totalCount;
	int prevItemCount = 0;
	int prevSelectedIndex = 0;
	int prevTopIndex = 0;
	int topIndex = 0;
	int selectedIndex = 0;
	Command backKeyCommand;
	Command okCommand = new Command("OK", Command.OK, 1);
	Command backCommand = new Command("Takaisin", Command.BACK, 1);
	boolean fullScreenApplied;
	String statusMessage;
	CommandListener commandListener;
	/**
	 * These commands share the same empty label, type and priority, so listeners can tell them
	 * apart only by reference.
	 */
	public static final Command cmdOptions = new Command("", Command.OK, 1);
	public static final Command cmdOpen = new Command("", Command.OK, 1);
	public static final Command cmdPrevPage = new Command("", Command.OK, 1);
	public static final Command cmdNextPage = new Command("", Command.OK, 1);
	public static final Command cmdNextTrack = new Command("", Command.OK, 1);
	public static final Command cmdPrevTrack = new Command("", Command.OK, 1);
	public static final Command cmdOrder = new Command("", Command.OK, 1);
	public static final Command cmdDismissStatus = new Command("", Command.OK, 1);
	String emptyText = "Ei löytynyt.";
	int lineSpacing = 0;
	boolean fullScreen = true;
	Image image;
	boolean hasPrevPage;
	boolean hasNextPage;
	byte[] imageData;
	boolean exitMode;

	public ListScreen(Midlet midlet) {
		fullScreenApplied = false;
		this.midlet = midlet;
		screen = midlet.screen;
		lineSpacing = screen.getLineSpacing();
		// Read only here; later screen changes do not reach this screen.
		fullScreen = screen.hasSoftKeys();
		if(Util.isNokiaSeries9()) {
			// setCommandListener is overridden below, so this stores the screen itself in
			// commandListener instead of registering it with the Canvas.
			setCommandListener(this);
			addCommand(okCommand);
			addCommand(backCommand);
		}
	}

	public void applyFullScreen() {
		// Applied once, on the first paint, not in the constructor.
		if(!fullScreenApplied) {
			setFullScreenMode(fullScreen);
			fullScreenApplied = true;
		}
	}

	public void setTitle2(String title_) {
		// On Series 9 the platform title is used and drawTitle draws nothing; elsewhere this
		// screen paints the title.
		if(Util.isNokiaSeries9()) {
			setTitle(title_);
		} else {
			title = title_;
		}
	}

	protected void paint(Graphics graphics) {
		applyFullScreen();
		if(image != null) {
			graphics.setColor(Palette.imageBackgroundColor);
			graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
			int imageWidth = image.getWidth();
			int imageHeight = image.getHeight();
			int imageX = Util.centerOffset(imageWidth, screen.getWidth());
			int imageY = Util.centerOffset(imageHeight, screen.getHeight());
			graphics.drawImage(image, imageX, imageY, Graphics.LEFT | Graphics.TOP);
		} else {
			graphics.setColor(Commands.backgroundColor);
			graphics.fillRect(0, 0, screen.getWidth(), screen.getHeight());
		}
		if(isPlaybackActive()) {
			// One image per tenth of the volume: volume 75 loads vol7.png. It is loaded on every
			// paint; a missing file just leaves no indicator.
			Image volumeImage = Util.loadImage("/res/vol/vol" + midlet.volume / 10 + ".png");
			if(volumeImage != null) {
				graphics.drawImage(volumeImage, screen.getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
			}
		} else if(title != null) {
			drawTitle(graphics);
		}
		Font labelFont = screen.getLabelFont();
		int labelHeight = labelFont.getHeight() + lineSpacing;
		Font detailFont = screen.getSmallFont();
		int detailHeight = detailFont.getHeight() + lineSpacing;
		graphics.setFont(labelFont);
		int y = screen.getListTop();
		boolean empty = true;
		for(int index = topIndex; index < topIndex + screen.getRowsPerPage(); ++ index) {
			if(items == null || index >= items.size()) {
				break;
			}
			empty = false;
			int labelColor = Commands.textColor;
			if(index == selectedIndex) {
				graphics.setColor(Commands.selectionColor);
				// The highlight starts getSelectionMargin() above the row and covers both text
				// lines plus margin, scroll offset and row gap.
				int highlightHeight = screen.getSelectionMargin() + detailHeight + labelHeight + screen.getScrollOffset() + screen.getRowGap();
				graphics.fillRect(0, y - screen.getSelectionMargin(), screen.getWidth(), highlightHeight);
				labelColor = Commands.selectedTextColor;
			}
			Image icon = ((ListItem) items.elementAt(index)).icon;
			if(icon != null) {
				int iconWidth = icon.getWidth();
				int iconHeight = icon.getHeight();
				// Centres the icon in a box getIconBoxWidth() wide and getIconBoxHeight() tall.
				int iconOffsetX = (screen.getIconBoxWidth() - iconWidth) / 2;
				int iconOffsetY = (screen.getIconBoxHeight() - iconHeight) / 2;
				graphics.drawImage(
					icon,
					screen.getOffsetX() + iconOffsetX,
					screen.getOffsetY() + y + iconOffsetY,
					Graphics.LEFT | Graphics.TOP);
			}
			graphics.setColor(labelColor);
			int labelX = screen.getIconTextX();
			int detailX = screen.getIconTextX();
			// Without an icon, label and detail use separate start offsets; with one, both start
			// at getIconTextX().
			if(icon == null) {
				labelX = screen.getLabelX();
				detailX = screen.getDetailX();
			}
			int maxWidth = screen.getWidth() - labelX - screen.getScrollBarWidth() - screen.getTextRightGap();
			String label = Util.truncateText(((ListItem) items.elementAt(index)).name, maxWidth, labelFont);
			graphics.setFont(labelFont);
			graphics.drawString(label, labelX, y, Graphics.LEFT | Graphics.TOP);
			int detailY = y + labelHeight;
			maxWidth = screen.getWidth() - detailX - screen.getScrollBarWidth() - screen.getTextRightGap();
			String detail = Util.truncateText(((ListItem) items.elementAt(index)).details, maxWidth, detailFont);
			graphics.setFont(detailFont);
			graphics.drawString(detail, detailX, detailY, Graphics.LEFT | Graphics.TOP);
			// Each row advances by label line, detail line and row gap; drawScrollBar sums
			// the same heights for its bar.
			y = detailY + (detailHeight + screen.getRowGap());
		}
		// Also true when topIndex is past the end of items, not only for a null or empty list.
		if(empty) {
			// This is the label font set above, since no row was drawn to change it.
			Font font = graphics.getFont();
			graphics.setColor(Commands.textColor);
			String text = emptyText;
			int textWidth = font.stringWidth(text);
			int freeWidth = screen.getWidth() - textWidth;
			int textX = freeWidth / 2;
			int textHeight = font.getHeight();
			int freeHeight = screen.getHeight() - textHeight;
			int textY = freeHeight / 2;
			graphics.drawString(emptyText, textX, textY, Graphics.LEFT | Graphics.TOP);
		}
		// A status message replaces the soft key labels.
		if(!drawStatusBar(graphics)) {
			drawSoftKeys(graphics);
		}
		drawScrollBar(graphics);
	}

	protected void drawTitle(Graphics graphics) {
		if(Util.isNokiaSeries9()) {
			return;
		}
		graphics.setColor(Commands.titleColor);
		Font headingFont = screen.getHeadingFont();
		graphics.setFont(headingFont);
		int titleMargin = screen.getTitleX();
		// getTitleX() is taken off the available width.
		int titleWidth = screen.getWidth() - titleMargin;
		String truncatedTitle = Util.truncateText(title, titleWidth, headingFont);
		int titleLength = headingFont.stringWidth(truncatedTitle);
		if(screen.isTitleCentered()) {
			int titleX = screen.getWidth() / 2 - titleLength / 2;
			int titleY = screen.getTitleY();
			graphics.drawString(truncatedTitle, titleX, titleY, Graphics.LEFT | Graphics.TOP);
		} else {
			graphics.drawString(truncatedTitle, screen.getTitleX(), screen.getTitleY(), Graphics.LEFT | Graphics.TOP);
		}
	}

	protected boolean drawStatusBar(Graphics graphics) {
		if(statusMessage == null) {
			return false;
		}
		Font captionFont = screen.getCaptionFont();
		graphics.setFont(captionFont);
		int lineHeight = captionFont.getHeight() + lineSpacing;
		graphics.setColor(Commands.statusBackgroundColor);
		// The rectangle is as tall as the whole screen, so it covers everything below its top
		// edge.
		graphics.fillRect(
			0,
			screen.getHeight() - lineHeight - screen.getStatusBarPadding() - screen.getStatusBottomGap(),
			screen.getWidth(),
			screen.getHeight());
		int statusY = screen.getHeight() - lineHeight - screen.getStatusBottomGap();
		int statusMessageX = screen.getStatusX();
		graphics.setColor(Commands.statusTextColor);
		graphics.drawString(statusMessage, statusMessageX, statusY, Graphics.LEFT | Graphics.TOP);
		// The cancel label is left out in the alternate layout or when the midlet hides it.
		if(!midlet.isAlternateLayout() && !midlet.hidesCancel()) {
			graphics.setColor(Commands.softkeyColor);
			String cancelLabel = "Peru";
			int statusBarY = screen.getHeight() - lineHeight - screen.getSoftkeyBottomGap();
			int cancelX = screen.getWidth() - captionFont.stringWidth(cancelLabel) - screen.getSoftkeyMargin();
			graphics.drawString(cancelLabel, cancelX, statusBarY, Graphics.LEFT | Graphics.TOP);
		}
		return true;
	}

	protected void drawSoftKeys(Graphics graphics) {
		if(Util.isNokiaSeries9()) {
			return;
		}
		graphics.setColor(Commands.softkeyColor);
		String softkey1 = null;
		String softkey2 = null;
		String softkey3 = null;
		Font captionFont = null;
		Font hintFont = null;
		if(isPlaybackActive()) {
			softkey1 = "Tilaa";
			softkey2 = "Stop";
			softkey3 = "Avaa";
			captionFont = screen.getPlaybackSoftkeyFont();
			hintFont = screen.getDetailFont();
		} else {
			// The alternate layout has no back label; otherwise back reads as exit when exitMode
			// is set. Item labels appear only once items are set.
			boolean alternateLayout = midlet.isAlternateLayout();
			if(alternateLayout) {
				if(items != null) {
					softkey1 = "Avaa";
					softkey2 = "Valinnat";
				}
			} else {
				if(items != null) {
					softkey1 = "Valinnat";
					softkey3 = "Avaa";
				}
				softkey2 = exitMode ? "Poistu" : "Takaisin";
			}
			captionFont = screen.getTextFont();
			hintFont = screen.getHintFont();
		}
		int lineHeight = captionFont.getHeight() + lineSpacing;
		graphics.setFont(captionFont);
		int softkeyY = screen.getHeight() - lineHeight - screen.getSoftkeyBottomGap();
		if(softkey1 != null) {
			int softkeyX = screen.getSoftkeyMargin();
			graphics.drawString(softkey1, softkeyX, softkeyY, Graphics.LEFT | Graphics.TOP);
		}
		if(softkey2 != null) {
			int softkeyX = screen.getWidth() - captionFont.stringWidth(softkey2) - screen.getSoftkeyMargin();
			graphics.drawString(softkey2, softkeyX, softkeyY, Graphics.LEFT | Graphics.TOP);
		}
		if(softkey3 != null) {
			graphics.setFont(hintFont);
			int hintX = screen.getWidth() / 2;
			int hintY = screen.getHeight() - lineHeight - screen.getSoftkeyBottomGap();
			graphics.drawString(softkey3, hintX, hintY, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void drawScrollBar(Graphics graphics) {
		// A zero width turns the bar off.
		if(screen.getScrollBarWidth() == 0) {
			return;
		}
		if(items == null || items.size() == 0) {
			return;
		}
		// The bar appears only when there are more entries than rows per page.
		if(totalCount <= screen.getRowsPerPage()) {
			return;
		}
		int barX = screen.getWidth() - screen.getScrollBarWidth();
		int barWidth = screen.getScrollBarWidth();
		int barY = screen.getListTop() - screen.getSelectionMargin();
		int barHeight =
			screen.getRowsPerPage()
				* (screen.getLabelFont().getHeight()
					+ lineSpacing
					+ screen.getSmallFont().getHeight()
					+ lineSpacing
					+ screen.getRowGap())
				+ screen.getSelectionMargin()
				+ screen.getScrollOffset();
		graphics.setColor(Commands.scrollBarColor);
		graphics.fillRect(barX, barY, barWidth, barHeight);
		int position = midlet.getScrollPosition(topIndex);
		// Example: 5 rows, a 200 px bar and 20 entries give a 50 px thumb.
		int thumbHeight = screen.getRowsPerPage() * barHeight / totalCount;
		int visibleCount = items.size() - topIndex;
		if(visibleCount > screen.getRowsPerPage()) {
			visibleCount = screen.getRowsPerPage();
		}
		// The earlier returns ensure totalCount > visibleCount, so the divisor is at least 1. The
		// percentage is taken first: position 6 with 20 entries and 5 visible gives 40%, so with
		// 150 px of travel the thumb sits 60 px down.
		int thumbOffset = 100 * position / (totalCount - visibleCount) * (barHeight - thumbHeight) / 100;
		graphics.setColor(Commands.scrollThumbColor);
		graphics.fillRect(barX, barY + thumbOffset, barWidth, thumbHeight);
	}

	protected void keyPressed(int keyCode) {
		// Without a listener every key is ignored.
		if(commandListener == null) {
			return;
		}
		KeyInfo info = new KeyInfo(this, keyCode);
		// Track keys are checked before the status check, so they work while a status message is
		// shown.
		if(isPlaybackActive()) {
			if(info.isLeftKey()) {
				commandListener.commandAction(cmdPrevTrack, this);
				return;
			}
			if(info.isRightKey()) {
				commandListener.commandAction(cmdNextTrack, this);
				return;
			}
		}
		// While a status message is shown only the back key acts, dismissing it; all other keys
		// are swallowed.
		if(statusMessage != null) {
			if(info.isBackKey()) {
				commandListener.commandAction(cmdDismissStatus, this);
			}
			return;
		}
		// Back works even before items are set.
		if(info.isBackKey()) {
			commandListener.commandAction(backKeyCommand, this);
			return;
		}
		if(items == null) {
			return;
		}
		// During playback soft key 1 orders and soft key 2 acts as back; otherwise the primary key
		// opens the options.
		if(isPlaybackActive()) {
			if(info.isSoftKey1()) {
				commandListener.commandAction(cmdOrder, this);
				return;
			}
			if(info.isSoftKey2()) {
				commandListener.commandAction(backKeyCommand, this);
				return;
			}
		} else {
			if(info.isPrimaryKey()) {
				commandListener.commandAction(cmdOptions, this);
				return;
			}
		}
		// On Sony Ericsson soft key 1 reaches here as a select key, since its primary key is soft
		// key 2.
		if(info.isSelectKey()) {
			commandListener.commandAction(cmdOpen, this);
			return;
		}
		int index = -1;
		if(!(info.isUpKey() || info.isDownKey())) {
			return;
		}
		if(info.isUpKey()) {
			index = selectedIndex - 1;
			if(index < 0) {
				// Up on the first row pages back instead of wrapping, and leaves the selection
				// unchanged.
				if(hasPrevPage) {
					commandListener.commandAction(cmdPrevPage, this);
				}
				return;
			} else if((items.size() > 10) && (index == 9)) {
				midlet.loadAhead(4);
			}
		} else if(info.isDownKey()) {
			index = selectedIndex + 1;
			// Down on the last row pages forward; with no next page the selection stays on the
			// last row, or on row 0 of an empty page.
			if(index >= items.size()) {
				if(hasNextPage) {
					commandListener.commandAction(cmdNextPage, this);
					return;
				} else {
					index = Math.max(items.size() - 1, 0);
				}
			} else if((items.size() > 10) && (index == 10)) {
				midlet.loadAhead(3);
			}
		}
		selectedIndex = index;
		ensureVisible();
		repaint();
	}

	private void ensureVisible() {
		// Example: 5 rows, topIndex 0 and selection 5 give topIndex 1.
		if(selectedIndex < topIndex) {
			topIndex = selectedIndex;
		} else if(selectedIndex >= topIndex + screen.getRowsPerPage()) {
			topIndex = selectedIndex - screen.getRowsPerPage() + 1;
		}
	}

	/** Sets the background image for this screen. */
	public void setImage(byte[] image_) {
		imageData = image_;
		image = Util.createImage(imageData);
		// Only the decoded image is kept; the raw bytes are dropped at once.
		imageData = null;
	}

	/** Sets the text to display when there are no items to show. */
	public void setEmptyText(String text) {
		// Null restores the default text.
		if(text == null) {
			emptyText = "Ei löytynyt.";
		} else {
			emptyText = text;
		}
	}

	/** Sets the command that is executed when the back key,
	 * or the right soft key during playback, is pressed.
	 */
	public void setBackKeyCommand(Command command) {
		backKeyCommand = command;
	}

	/** Sets the object that handles the commands of this screen. */
	public void setCommandListener(CommandListener listener) {
		commandListener = listener;
	}

	public void commandAction(Command cmd, Displayable d) {}
	/** Sets the selected item on this screen.
	 * When adjustMode is 1 the selected item is placed in the middle of the screen
	 * (the list starts from the top when the first item is selected or all items fit).
	 * When adjustMode is 3 or 6 the top item remains in place.
	 * When adjustMode is 4 the selected item becomes the top item.
	 * Any other adjustMode scrolls the list to the top.
	 */
	public void setSelection(int selection, int adjustMode) {
		selectedIndex = selection;
		switch(adjustMode) {
		case 1: {
			if((selectedIndex > 0) && (items != null) && (items.size() > screen.getRowsPerPage())) {
				// Example: 5 rows and selection 12 give topIndex 10, putting the selection in the
				// middle row.
				topIndex = selectedIndex - screen.getRowsPerPage() / 2;
				if(topIndex < 0) {
					topIndex = 0;
				}
			} else {
				topIndex = 0;
			}
		} break;
		case 3:
		case 6: {
		} break;
		case 4: {
			topIndex = selectedIndex;
		} break;
		default: {
			topIndex = 0;
		}
		}
		// Every mode ends here, so a selection left off screen still scrolls into view: the
		// default mode with selection 12 and 5 rows ends with topIndex 8.
		ensureVisible();
		repaint();
	}

	/** Gets the index of the selected item. */
	public int getSelection() {
		return selectedIndex;
	}

	/** Displays a message in a status bar. A null text will
	 * clear and hide the status bar. While a status message is
	 * shown it replaces the soft key labels.
	 */
	public void setStatus(String text) {
		statusMessage = text;
		repaint();
	}

	/** Sets the items that will be displayed.
	 * If hasPrevPage is true there is a previous page available, if hasNextPage is true
	 * there is a next page available. If exitMode is true the back soft key is labelled
	 * as exit instead of back.
	 */
	public void setItems(Vector items_, int count, boolean hasPrevPage_, boolean hasNextPage_, boolean exitMode_) {
		// prevItemCount takes the size of the new vector, while prevSelectedIndex and prevTopIndex
		// keep the old position.
		prevItemCount = (items_ != null)? items_.size(): 0;
		prevSelectedIndex = selectedIndex;
		prevTopIndex = topIndex;
		totalCount = count;
		items = items_;
		hasPrevPage = hasPrevPage_;
		hasNextPage = hasNextPage_;
		exitMode = exitMode_;
		// Selection returns to the top. Nothing is repainted here, so callers must repaint, for
		// example through refresh.
		selectedIndex = 0;
		topIndex = 0;
	}

	protected void showNotify() {}
	protected void hideNotify() {}
	public void refresh() {
		repaint();
	}

	protected boolean isPlaybackActive() {
		// The midlet holds the playback state; it is read on every paint and key press.
		return midlet.isPlaying();
	}

}
