/*
 * Runs the program in MicroEmulator's headless host through Phone and reads its fields by name to
 * check browsing of the 15-tone catalog in pages of 12, icons read on demand, an empty page, and
 * that exiting saves the launch count.
 */
package com.calrelin.vtones;

import static com.calrelin.vtones.Phone.DOWN;
import static com.calrelin.vtones.Phone.SOFT2;
import static com.calrelin.vtones.Phone.UP;
import static com.calrelin.vtones.Phone.call;
import static com.calrelin.vtones.Phone.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ListJourneyTest {

  @Test
  public void startsOnPageOneAndBrowsesToPageTwoAndBack() {
    Phone phone = new Phone();
    Object list = phone.current();
    assertEquals("ListScreen", list.getClass().getSimpleName());
    // MicroEmulator's full-screen canvas is 176x220.
    assertEquals("Screen176x220", get(phone.midlet, "screen").getClass().getSimpleName());
    assertEquals("Soittoäänet", get(list, "title"));
    Vector<?> items = (Vector<?>) get(list, "items");
    // The first page holds PAGE_SIZE rows while totalCount keeps the whole catalog.
    assertEquals(12, items.size());
    assertEquals(15, get(list, "totalCount"));
    assertEquals("Kesäyön valssi", get(items.elementAt(0), "name"));
    assertEquals("Aino Laakso", get(items.elementAt(0), "details"));
    assertNotNull(get(items.elementAt(0), "icon"));
    // Row 10 is past the first ten: its picture is read when the selection comes near it.
    assertNull(get(items.elementAt(10), "icon"));
    phone.paint();

    // Eleven presses walk from row 0 to row 11, the page's last.
    for (int row = 1; row < 12; row++) {
      phone.press(DOWN);
    }
    assertNotNull(get(items.elementAt(10), "icon"));
    assertEquals(11, get(list, "selectedIndex"));
    // getScrollPosition adds pageStart, 0 here, to the list's top row.
    assertEquals(8, call(phone.midlet, "getScrollPosition", get(list, "topIndex")));

    // Down from the last row opens the next page at its first row: entries 12 to 14, three rows.
    phone.press(DOWN);
    items = (Vector<?>) get(list, "items");
    assertEquals(3, items.size());
    assertEquals("Syysmyrsky", get(items.elementAt(0), "name"));
    assertEquals(0, get(list, "selectedIndex"));
    assertEquals(12, call(phone.midlet, "getScrollPosition", 0));
    phone.paint();

    // Up from row 0 returns to the first page at row 11, so showPage reads icons for max(10, 12) =
    // 12 rows.
    phone.press(UP);
    items = (Vector<?>) get(list, "items");
    assertEquals(12, items.size());
    assertEquals(11, get(list, "selectedIndex"));
    assertEquals("Kevätpuro", get(items.elementAt(11), "name"));
    assertNotNull(get(items.elementAt(10), "icon"));
  }

  @Test
  public void downOnAnEmptyPageKeepsTheListPaintable() {
    Phone phone = new Phone();
    Object list = phone.current();
    // An empty Vector and a total of 0 leave a page with no rows to select.
    call(list, "setItems", new Vector<>(), 0, false, false, true);
    phone.press(DOWN);
    assertEquals(0, get(list, "selectedIndex"));
    phone.paint();
  }

  @Test
  public void exitSavesTheLaunchCount() {
    Phone phone = new Phone();
    assertEquals(1, get(phone.midlet, "settingsStore.launchCount"));
    // With nothing playing, the back command runs destroyApp, which saves the settings store, and
    // then notifyDestroyed.
    phone.press(SOFT2);
    // The program has ended: MicroEmulator's launcher is the current MIDlet.
    assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
    // The next start reads the saved count and adds its own launch.
    assertEquals(2, new SettingsStore(null).launchCount);
  }
}
