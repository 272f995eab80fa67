/*
 * Checks the info page, the picture screen and the animated picture through key presses, then
 * calls WrappedText, JadInfo and AnimationPlayer directly on small inputs. State is read by field
 * name through Phone.get, and one Phone is started before any test so the direct tests can make
 * fonts and images.
 */
package com.calrelin.vtones;

import static com.calrelin.vtones.Phone.DOWN;
import static com.calrelin.vtones.Phone.SELECT;
import static com.calrelin.vtones.Phone.SOFT1;
import static com.calrelin.vtones.Phone.SOFT2;
import static com.calrelin.vtones.Phone.get;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import com.calrelin.util.Util;

public class PagesTest {

  /** The rules below need MicroEmulator's device for their fonts and images. */
  @BeforeClass
  public static void startHost() {
    new Phone();
  }

  static String[] wrappedLines(Object text) {
    // The lines array can be longer than the lines in use, so it is cut to lineCount.
    return Arrays.copyOf((String[]) get(text, "lines"), (Integer) get(text, "lineCount"));
  }

  static boolean animationRuns() {
    // A thread whose stack still holds an AnimationPlayer frame counts as a running animation.
    return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
        .anyMatch(frame -> frame.getClassName().equals(AnimationPlayer.class.getName())));
  }

  @Test
  public void avaaShowsTheInfoPageAndTakaisinReturns() {
    Phone phone = new Phone();
    Object list = phone.current();
    phone.press(SELECT);
    Object page = phone.current();
    assertEquals("ContentPage", page.getClass().getSimpleName());
    String text = String.join("\n", wrappedLines(get(page, "text")));
    // Title and artist come first, then the descriptor's info text with its blank line, maker,
    // size and price.
    assertTrue(text, text.startsWith("Kesäyön valssi\nAino Laakso\n\nValmistaja: Calrelin\nKoko: n.20 Kt\nHinta 1,99 €."));
    phone.paint();
    phone.press(SOFT2);
    assertSame(list, phone.current());
  }

  @Test
  public void animatedPictureShowsBothFramesAndStopsOnReturn() throws InterruptedException {
    Phone phone = new Phone();
    // Four downs select the fifth tone, whose picture has two frames.
    phone.press(DOWN, DOWN, DOWN, DOWN, SELECT);
    Object text = get(phone.current(), "text");
    Vector<Image> seen = new Vector<>();
    // Samples the shown image every 20 ms, up to 100 times or about two seconds, until two
    // distinct frames are seen.
    for (int wait = 0; seen.size() < 2 && wait < 100; wait++) {
      Image image = (Image) get(text, "image");
      if (image != null && !seen.contains(image)) {
        seen.add(image);
      }
      Thread.sleep(20);
    }
    assertEquals(2, seen.size());
    // Takaisin releases the text; the 100 ms sleep lets the animation thread end.
    phone.press(SOFT2);
    Thread.sleep(100);
    assertFalse(animationRuns());
  }

  @Test
  public void kuvaShowsThePictureAndValitseReturns() {
    Phone phone = new Phone();
    Object list = phone.current();
    phone.press(SOFT1);
    // Entry 1 is Kuva, which shows the selected tone's picture in an ImageScreen.
    phone.choose(1);
    assertEquals("ImageScreen", phone.current().getClass().getSimpleName());
    assertNotNull(get(phone.current(), "image"));
    phone.paint();
    phone.press(SOFT1);
    assertSame(list, phone.current());
  }

  @Test
  public void wrappedTextBreaksAtSpacesNewlinesAndInsideLongWords() {
    Midlet midlet = new Midlet();
    midlet.screen = new Screen(midlet);
    WrappedText text = new WrappedText(midlet, () -> { });
    Font font = Font.getDefaultFont();
    // The width fits "aaaa bb" but not "aaaa bbbb", so the break falls at the space.
    text.layout("aaaa bbbb".getBytes(), null, null, font.stringWidth("aaaa bb"), font);
    assertArrayEquals(new String[] {"aaaa", "bbbb"}, wrappedLines(text));
    // CRLF and a trailing newline give no empty line.
    text.layout("ab\r\ncd\n".getBytes(), null, null, 1000, font);
    assertArrayEquals(new String[] {"ab", "cd"}, wrappedLines(text));
    // A width of four letters splits a word with no space after four.
    text.layout("abcdefgh".getBytes(), null, null, font.stringWidth("abcd"), font);
    assertArrayEquals(new String[] {"abcd", "efgh"}, wrappedLines(text));
  }

  @Test
  public void jadInfoReadsNamesInAnyCaseAndWordsThePrice() {
    // Names match in any case, with or without a space after the colon.
    JadInfo jad = new JadInfo("midlet-name: Ääni\r\nMIDLET-VENDOR:Zed\r\nMIDlet-Jar-Size: 2047\r\n".getBytes());
    assertEquals("Ääni", jad.midletName);
    assertEquals("Zed", jad.vendor);
    assertEquals(2047, jad.jarSize);
    // Prices are in cents: 0 reads 0, 1200 reads 12,00 and 1205 reads 12,05.
    assertEquals("\n\nValmistaja: Zed\nKoko: n.1 Kt\nHinta 0 €.", jad.getInfoText(0));
    assertTrue(jad.getInfoText(1200).endsWith("Hinta 12,00 €. Veloitetaan matkapuhelinlaskulla."));
    assertTrue(jad.getInfoText(1205).contains("Hinta 12,05 €."));
    assertEquals(0, new JadInfo("MIDlet-Jar-Size: 2k".getBytes()).jarSize);
  }

  @Test
  public void animationPlayerTellsAStillFromTheContainer() throws IOException {
    Midlet midlet = new Midlet();
    FrameListener ignore = (frame, image) -> { };
    AnimationPlayer still = new AnimationPlayer(midlet, ignore, resource("101.img"));
    AnimationPlayer animation = new AnimationPlayer(midlet, ignore, resource("105.img"));
    still.stop();
    animation.stop();
    Vector<?> frames = (Vector<?>) get(still, "frames");
    assertEquals(1, frames.size());
    // A still has one frame with delay -1; the animation's second frame has delay 50 and decodable
    // image bytes.
    assertEquals(-1, ((AnimationFrame) frames.elementAt(0)).delay);
    frames = (Vector<?>) get(animation, "frames");
    assertEquals(2, frames.size());
    assertEquals(50, ((AnimationFrame) frames.elementAt(1)).delay);
    assertNotNull(Util.createImage(((AnimationFrame) frames.elementAt(1)).imageData));
    // Empty data gives no frames, and so no height.
    assertEquals(0, new AnimationPlayer(midlet, ignore, new byte[0]).getFrameHeight());
  }

  static byte[] resource(String name) throws IOException {
    return PagesTest.class.getResourceAsStream("/res/" + name).readAllBytes();
  }
}
