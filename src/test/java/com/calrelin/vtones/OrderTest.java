/*
 * Checks ordering from the options menu and from the info page: the form's title and text, that
 * Tilaa and Peru return to the screen the order began on, and how each screen shows and clears the
 * failure status.
 */
package com.calrelin.vtones;

import static com.calrelin.vtones.Phone.SELECT;
import static com.calrelin.vtones.Phone.SOFT1;
import static com.calrelin.vtones.Phone.SOFT2;
import static com.calrelin.vtones.Phone.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class OrderTest {

  /**
   * The text Midlet.showStatus gets when SmsSender.sendText returns false.
   */
  static final String UNPAID = "Tilaus epäonnistui.";

  /** Checks that the current screen is the order form for the first tone. */
  static void assertOrderForm(Phone phone) {
    Form form = (Form) phone.current();
    assertEquals("Tilaa", form.getTitle());
    String text = ((StringItem) form.get(0)).getText();
    // The form holds the title followed by the descriptor's info text, which carries the price.
    assertTrue(text, text.startsWith("Kesäyön valssi\n") && text.contains("Hinta 1,99 €."));
  }

  @Test
  public void menuOrderAnswersUnpaidAndBackClearsTheStatus() {
    Phone phone = new Phone();
    Object list = phone.current();
    phone.press(SOFT1);
    // Menu entry 2 is Tilaa, so order returns to the list.
    phone.choose(2);
    assertOrderForm(phone);
    // The messaging stand-in sends nothing, so the order is not paid for.
    phone.command("orderCommand");
    assertSame(list, phone.current());
    assertEquals(UNPAID, get(list, "statusMessage"));
    phone.paint();
    // SOFT2 with a status shown clears it and the list stays current.
    phone.press(SOFT2);
    assertNull(get(list, "statusMessage"));
    assertSame(list, phone.current());
  }

  @Test
  public void peruReturnsWithoutAStatus() {
    Phone phone = new Phone();
    Object list = phone.current();
    phone.press(SOFT1);
    phone.choose(2);
    // Peru only switches back to orderReturn, so no status is set.
    phone.command("cancelCommand");
    assertSame(list, phone.current());
    assertNull(get(list, "statusMessage"));
  }

  @Test
  public void orderFromTheInfoPageShowsTheStatusThere() {
    Phone phone = new Phone();
    phone.press(SELECT);
    Object page = phone.current();
    // SOFT1 is the page's Tilaa, so the page becomes the screen the answer returns to.
    phone.press(SOFT1);
    assertOrderForm(phone);
    phone.command("orderCommand");
    assertSame(page, phone.current());
    assertTrue((Boolean) get(page, "status.enabled"));
    assertEquals(UNPAID, get(page, "status.text"));
    phone.paint();
    // Any key hides the status and does nothing else.
    phone.press(SOFT2);
    assertFalse((Boolean) get(page, "status.enabled"));
    assertSame(page, phone.current());
  }
}
