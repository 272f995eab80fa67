package com.calrelin.vtones;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

//--------------------------------------------------------------------------------
// Standard screen - 128x160.
// Heading, item, and caption fonts: small bold
//--------------------------------------------------------------------------------
public class Screen
{
  //--------------------------------------------------------------------------------
  // Picks a screen layout from the platform name and the full-screen canvas size.
  //--------------------------------------------------------------------------------
  
  boolean isSonyEricsson = false;
  boolean isNokia = false;
  
  /**
   * Vendor-specific layouts are checked before generic ones of the same size; reordering would
   * hide them.
   */
  static Screen create(Midlet midlet)
  {
    String platform = System.getProperty("microedition.platform");
    if (platform != null)
    {
      // The P910 is chosen by platform name before any measuring.
      if (platform.startsWith("SonyEricssonP910"))
      {
        return new SonyEricssonP910Screen(midlet);
      }
    }
    
    Canvas c = new MeasureCanvas();
    // Full-screen mode changes the reported size, and a canvas may keep the first size it reports,
    // so the mode is set before the size is read.
    c.setFullScreenMode(true);
    
    int w = c.getWidth();
    int h =  c.getHeight();
    
    // These locals shadow the fields of the same names; the constructor sets the fields
    // separately.
    boolean isNokia = (platform != null) && platform.startsWith("Nokia");
    boolean isSonyEricsson = (platform != null) && platform.startsWith("SonyEricsson");
    
    // S60 reports 176x144, though it's 208 in full-screen mode.

    if (isNokia && (w == 176) && (h == 144))
    {
      midlet.debugLog("Fixing S60 height to 208");
      // After this correction the S60 case matches 176x208 below.
      h = 208;
    }
    
    if ((w == 208) && (h == 208))
    {
      return new ScreenMetrics(midlet);
    }
    
    if ((w == 176) && (h == 208))
    {
      return new Screen176x208(midlet);
    }

    if ((w == 176)&& (h == 205))
    {
      return new Screen176x205(midlet);
    }

    if ((w == 176) && (h == 220))
    {
      return new Screen176x220(midlet);
    }
    
    if ((w == 240) && (h == 320) && isNokia)
    {
      return new Screen240x320Nokia(midlet);
    }

    // Reached only for non-Nokia 240x320 platforms.
    if ((w == 240) && (h == 320))
    {
      return new Screen240x320(midlet);
    }

    if ((w == 240) && (h == 266))
    {
      return new Screen240x266(midlet);
    }

    if ((w == 523) && (h == 168))
    {
      return new Screen523x168(midlet);
    }
    
    if ((w == 128) && (h == 128) && isNokia)
    {
      return new Screen128x128Nokia(midlet);
    }

    // 128x128 screens from other vendors fall through to the default 128x160 layout.
    if ((w == 128) && (h == 128) && isSonyEricsson)
    {
      return new Screen128x128SonyEricsson(midlet);
    }

    if (isSonyEricsson && (w == 128) && (h == 160))
    {
      return new Screen128x160SonyEricsson(midlet);
    }
    
    // Default for every size not matched above.
    return new Screen(midlet);
  }
  
  //--------------------------------------------------------------------------------
  
  protected Midlet midlet;
  
  //--------------------------------------------------------------------------------
  
  public Screen(Midlet midlet)
  {
    this.midlet = midlet;
    String platform = System.getProperty("microedition.platform");
    isNokia = ((platform != null) && platform.startsWith("Nokia"));
    isSonyEricsson = (platform != null) && platform.startsWith("SonyEricsson");
  }
  
  //--------------------------------------------------------------------------------
  // Layout properties.
  //--------------------------------------------------------------------------------
  
  int getWidth() { return 128; }
  int getHeight() { return 160; }
  int getIconBoxWidth() { return 30; }
  int getIconBoxHeight() { return 26; }
  boolean hasSoftKeys() { return true; }
  
  //--------------------------------------------------------------------------------
  // Font definitions
  //--------------------------------------------------------------------------------

  Font getSmallPlainFont() { return Font.getFont(64, Font.STYLE_PLAIN, 8); }
  /**
   * All six use face 64, Font.FACE_PROPORTIONAL; sizes 8, 0 and 16 are SIZE_SMALL, SIZE_MEDIUM and
   * SIZE_LARGE.
   */
  Font getSmallBoldFont() { return Font.getFont(64, Font.STYLE_BOLD, 8); }
  Font getMediumPlainFont() { return Font.getFont(64, Font.STYLE_PLAIN, 0); }
  Font getMediumBoldFont() { return Font.getFont(64, Font.STYLE_BOLD, 0); }
  Font getLargePlainFont() { return Font.getFont(64, Font.STYLE_PLAIN, 16); }
  Font getLargeBoldFont() { return Font.getFont(64, Font.STYLE_BOLD, 16); }

  int getLineSpacing() 
  { 
    int spacing = 3;
    
    // Nokia 128-wide screens with small label fonts get extra spacing.
    
    int h = getLabelFont().getHeight(); 
    // Pads to a 12 px line: a 10 px label font on a Nokia 128-wide screen gives 3 + 2 = 5. Depends
    // on any overridden getLabelFont and getWidth.
    if (isNokia && (getWidth() == 128) && (h < 12))
    {
      spacing += (12 - h);
    }
    
    return spacing; 
  }  
  
  Font getLabelFont() { return getSmallBoldFont(); }
  Font getSmallFont() { return getSmallPlainFont(); }

  //--------------------------------------------------------------------------------
  // Layout properties for menus
  //--------------------------------------------------------------------------------

  int getRowsPerPage() { return 4; }
  int getListTop() { return 20; } // Top of the first row.
  boolean isTitleCentered() { return true; }
  int getTitleX() { return 1; }
  int getTitleY() { return 5; }
  Font getHeadingFont() { return getSmallBoldFont(); }
  int getRowGap() { return 0; } // Space between rows.
  int getSelectionMargin() { return 2; }
  int getScrollOffset() { return -2; } // Difference between top of canvas and top of scroll indicator.
  int getOffsetX() { return 1;  } // Offset of a row's icon.
  int getOffsetY() { return 0; }
  int getIconTextX() { return 34; } // Left edge of a row's text beside an icon.
  int getExpandedItemHeight() { return 36; }
  int getLabelX() { return getOffsetX(); } // Left edge of a row's label without an icon.
  /**
   * Base values give 1 + (36 - 34) = 3.
   */
  int getDetailX() { return getOffsetX() + (getExpandedItemHeight() - getIconTextX()); }
  int getStatusX() { return 1; }
  int getStatusBottomGap() { return 0; }
  int getStatusBarPadding() { return 2; }
  Font getCaptionFont() { return getSmallBoldFont(); }

  //--------------------------------------------------------------------------------
  // Text page properties.
  //--------------------------------------------------------------------------------

  Font getTextFont() { return getSmallBoldFont(); };
  /**
   * Hint, note and detail fonts follow getTextFont, so overriding that changes all three.
   */
  Font getHintFont() { return getTextFont(); }
  Font getNoteFont() { return getTextFont(); }
  Font getDetailFont() { return getTextFont(); } // Info fields in review dialog.
  Font getPlaybackSoftkeyFont() { return getTextFont(); } // Soft key labels while a preview plays.

  //--------------------------------------------------------------------------------
  // Menu item format properties.
  //--------------------------------------------------------------------------------
  
  int getSoftkeyMargin() { return 1; } // Gap between a soft key label and the screen's side.
  int getSoftkeyBottomGap() { return 0; }
  int getColumnSpacing() { return 1; }
  int getFirstRow() { return 0; } // Row where we think the first row starts.
  int getVisibleRows() { return 2; } // Number of visible rows.
  int getRowPadding() { return 1; } // space around list column
  int getLastIndex() { return 0; } // One after last visible item.
  Font getMenuFont() { return getSmallBoldFont(); }
  Font getButtonFont() { return getSmallBoldFont(); }
  
  //--------------------------------------------------------------------------------
  // Image properties.
  //--------------------------------------------------------------------------------
  
  int getFullWidth() { return getWidth(); } // Always fills square
  /**
   * 128 wide gives 96; getTopOffset then gives (160 - 96) / 2 = 32.
   */
  int getSuggestedHeight() { return (getFullWidth() * 3 / 4); } // 3/4 of width
  int getTopOffset() { return (getHeight() - getSuggestedHeight()) / 2; }

  //--------------------------------------------------------------------------------
  // Popup properties.
  //--------------------------------------------------------------------------------
  
  Font getPopupFont() { return getButtonFont(); }

  //--------------------------------------------------------------------------------
  // List properties.
  //--------------------------------------------------------------------------------
  
  boolean isFocusable() { return true; }
  int getScrollStep() { return 1; }
  int getLineGap() { return 4; }
  Font getTitleFont() { return getSmallBoldFont(); }
  Font getFooterFont() { return getSmallPlainFont(); }

  //--------------------------------------------------------------------------------
  // Message editor properties.
  //--------------------------------------------------------------------------------

  int getIndent() { return 3; } // Horizontal indent for both icon and label.
  int getIconSize() { return 18; }

  //--------------------------------------------------------------------------------
  // Menu layout. For many items per page, but only one line per item.
  //--------------------------------------------------------------------------------

  int getColumnCount() { return 1; } 
  int getItemSpacing() { return 20; }
  
  //--------------------------------------------------------------------------------
  // Defines which menus have a selected row and which don't.
  //--------------------------------------------------------------------------------

  boolean hasSelection() { return true; }

  //--------------------------------------------------------------------------------
  // Text editor properties. 
  //--------------------------------------------------------------------------------
  
  int getPageStep() { return 1; }
  int getFieldGap() { return 3; } // Horizontal gap between name and value.
  Font getItemFont() { return getSmallBoldFont(); }
  /**
   * Follows the button font, as does getPopupFont.
   */
  Font getDialogFont() { return getButtonFont(); }

  //--------------------------------------------------------------------------------
  // Smart form properties. 
  //--------------------------------------------------------------------------------
  
  int getImageGap() { return 2; } // Gap between image and caption.
  /**
   * WrappedText moves text after any space within this many characters of a line's end, so lines
   * of 100 characters or fewer always wrap at their last space.
   */
  int getWrapThreshold() { return 100; } // Max characters to go back to break at space

  //--------------------------------------------------------------------------------
  // Main menu properties
  //--------------------------------------------------------------------------------

  int getScrollBarWidth() { return 2; }
  int getTextRightGap() { return 1; } // Space between a row's text and the scroll bar.
}
