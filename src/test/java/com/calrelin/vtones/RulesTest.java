/*
 * Checks the helpers the tone list builds on: key classification by code and platform, text
 * truncation to a pixel width, VMessage parsing, the persisted settings record and the choice of
 * Screen subclass. Tests that set microedition.platform rely on the After method to put the
 * startup value back, so the next test sees the host's own platform.
 */
package com.calrelin.vtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.calrelin.util.KeyInfo;
import com.calrelin.util.Util;
import com.calrelin.vmsg.VMessage;

/** The rules that the list rests on. */
public class RulesTest {

  static String platform;

  @BeforeClass
  public static void startHost() {
    // A Phone is built before the property is read, so the saved value is the one the tests run
    // under.
    new Phone();
    platform = System.getProperty("microedition.platform");
  }

  @After
  public void restorePlatform() {
    System.setProperty("microedition.platform", platform);
  }

  static KeyInfo key(int code) {
    // A new KeyInfo is made on each call, so a test that sets the platform first gets keys built
    // under that platform.
    Canvas canvas = new MeasureCanvas();
    return new KeyInfo(canvas, code);
  }

  @Test
  public void keysByNameOnThisHost() {
    assertTrue(key(Phone.SOFT1).isSoftKey1());
    assertTrue(key(Phone.SOFT1).isPrimaryKey());
    assertTrue(key(Phone.SOFT2).isSoftKey2());
    assertTrue(key(Phone.SOFT2).isBackKey());
    assertTrue(key(Phone.SELECT).isSelectKey());
    assertFalse(key(Phone.SOFT1).isSelectKey());
    assertTrue(key(Phone.UP).isUpKey());
    assertTrue(key(Phone.DOWN).isDownKey());
    assertTrue(key(Phone.LEFT).isLeftKey());
    assertTrue(key(Phone.RIGHT).isRightKey());
    assertFalse(key(Phone.RIGHT).isLeftKey());
    assertFalse(key(Phone.SOFT1).isBackKey());
  }

  @Test
  public void sonyEricssonSwapsThePrimaryKeyAndBacksWithItsOwnKey() {
    // With this platform name the right soft key becomes primary, code -11 becomes back, and the
    // left soft key counts as select.
    System.setProperty("microedition.platform", "SonyEricssonK750");
    assertTrue(key(Phone.SOFT2).isPrimaryKey());
    assertFalse(key(Phone.SOFT2).isBackKey());
    assertTrue(key(-11).isBackKey());
    assertTrue(key(Phone.SOFT1).isSelectKey());
  }

  @Test
  public void truncateTextKeepsWhatFitsAndShortensTheRest() {
    Font font = Font.getDefaultFont();
    assertEquals("Kevätpuro", Util.truncateText("Kevätpuro", font.stringWidth("Kevätpuro"), font));
    // The limit is the width of "Keskiyön...", so the result must keep a prefix of the text, end
    // in three dots and still fit; a limit of 1 pixel leaves room for nothing and gives null.
    String shortened = Util.truncateText("Keskiyön aurinko", font.stringWidth("Keskiyön..."), font);
    assertTrue(shortened, shortened.endsWith("...") && "Keskiyön aurinko".startsWith(shortened.substring(0, shortened.length() - 3)));
    assertTrue(font.stringWidth(shortened) <= font.stringWidth("Keskiyön..."));
    assertNull(Util.truncateText("Keskiyön aurinko", 1, font));
  }

  @Test
  public void vmessageReadsItsEntriesAndStopsAtAMalformedOne() {
    byte[] good = {0, 1, 'n', (byte) 0x82, 0x2C, 1, 1, 't', 2, 'h', 'i', 2, 1, 'b', 1, 7};
    VMessage message = new VMessage(good);
    assertEquals(300, message.getIntValue("n"));
    assertEquals("hi", message.getStringValue("t"));
    assertEquals(7, message.getBytesValue("b")[0]);
    // Asked for as another type, or by a missing name, an entry is not there.
    assertNull(message.getStringValue("n"));
    assertEquals(-1, message.getIntValue("t"));
    assertEquals(-1, message.getIntValue("x"));

    // The second entry claims more data than follows: the first is kept.
    byte[] truncated = {0, 1, 'n', 5, 1, 1, 't', 9, 'h'};
    message = new VMessage(truncated);
    assertEquals(5, message.getIntValue("n"));
    assertNull(message.getStringValue("t"));
    // An unknown type stops parsing at once.
    assertEquals(-1, new VMessage(new byte[] {7, 1, 'n', 5, 0, 1, 'm', 6}).getIntValue("m"));
  }

  @Test
  public void settingsStoreStartsEmptyAndRoundTrips() throws Exception {
    try {
      // Removing the store first makes the first load see no record; the catch covers a store that
      // does not exist yet.
      RecordStore.deleteRecordStore("settings");
    } catch (Exception noStore) {
    }
    SettingsStore settings = new SettingsStore(null);
    // launchCount starts at 1 on an empty store and reads 2 after one save and reload.
    assertEquals(1, settings.launchCount);
    assertEquals("", settings.savedText);
    settings.savedText = "Kevätpuro";
    settings.soundOn = true;
    settings.save();
    SettingsStore loaded = new SettingsStore(null);
    assertEquals(2, loaded.launchCount);
    assertEquals("Kevätpuro", loaded.savedText);
    assertTrue(loaded.soundOn);
  }

  @Test
  public void screenCreatePicksTheP910ByItsPlatformName() {
    System.setProperty("microedition.platform", "SonyEricssonP910i");
    // With the platform set to a P910 name, create returns the P910 subclass, which reports no
    // soft keys.
    Screen screen = Screen.create(null);
    assertTrue(screen instanceof SonyEricssonP910Screen);
    assertFalse(screen.hasSoftKeys());
  }
}
