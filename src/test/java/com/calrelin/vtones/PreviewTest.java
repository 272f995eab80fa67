/*
 * Drives a Phone through previewing tones from the list: the options soft key opens a menu whose
 * first entry starts playback, and the tests check which track plays, how playback ends and what
 * status the list shows. Each test builds a fresh Phone, so no player or status carries over from
 * one test to the next.
 */
package com.calrelin.vtones;

import static com.calrelin.vtones.Phone.RIGHT;
import static com.calrelin.vtones.Phone.SOFT1;
import static com.calrelin.vtones.Phone.SOFT2;
import static com.calrelin.vtones.Phone.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class PreviewTest {

  /** Opens "Valinnat" and picks "Kuuntele". */
  static void listen(Phone phone) {
    // Checking that the soft key opened the menu screen before choosing makes a wrong screen fail
    // here rather than at choose.
    phone.press(SOFT1);
    assertEquals("ListMenuScreen", phone.current().getClass().getSimpleName());
    phone.choose(0);
  }

  @Test
  public void menuPlaysTheToneRightPlaysTheNextAndStopEndsIt() {
    Phone phone = new Phone();
    Object list = phone.current();
    listen(phone);
    assertSame(list, phone.current());
    assertTrue(phone.playing());
    assertEquals(101, get(phone.midlet, "player.trackId"));
    // Painting while the tone plays must not throw.
    phone.paint();

    // Moving right advances the selection and switches the preview to the next tone, from track
    // 101 to 102.
    phone.press(RIGHT);
    assertEquals(1, get(list, "selectedIndex"));
    assertEquals(102, get(phone.midlet, "player.trackId"));

    phone.press(SOFT2);
    assertFalse(phone.playing());
    assertSame(list, phone.current());
    assertNull(get(list, "statusMessage"));
  }

  @Test
  public void previewEndsByItself() throws InterruptedException {
    Phone phone = new Phone();
    listen(phone);
    assertTrue(phone.playing());
    phone.awaitEnd();
    assertFalse(phone.playing());
    assertNull(get(phone.current(), "statusMessage"));
  }

  @Test
  public void unplayablePreviewLeavesTheListWithItsStatus() {
    Phone phone = new Phone();
    // Without preview data the player opens the media path, which this host cannot play.
    Phone.set(((Vector<?>) get(phone.midlet, "tones")).elementAt(0), "previewData", null);
    listen(phone);
    assertFalse(phone.playing());
    assertEquals("Soitto ei onnistunut.", get(phone.current(), "statusMessage"));
    phone.paint();
  }
}
