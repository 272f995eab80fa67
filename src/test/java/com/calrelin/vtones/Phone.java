package com.calrelin.vtones;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the program in MicroEmulator's headless host, as its window does: memory RMS, the MIDlet
 * class loader that serves the suite's resources. Its classes are that loader's, so the state of
 * the program is read by field name.
 */
class Phone {

  static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT1 = -6, SOFT2 = -7;

  final MIDlet midlet;
  final Display display;

  Phone() {
    // Without --quit, MicroEmulator shows its launcher when the program ends, and the JVM lives on.
    Headless.main(new String[] {"--quiet", "com.calrelin.vtones.Midlet"});
    midlet = MIDletBridge.getCurrentMIDlet();
    display = Display.getDisplay(midlet);
    settle();
  }

  /** Waits until the events queued so far, and those they queue, have run. */
  void settle() {
    for (int round = 0; round < 3; round++) {
      CountDownLatch done = new CountDownLatch(1);
      display.callSerially(done::countDown);
      try {
        done.await(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  DisplayAccess access() {
    return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
  }

  void press(int... keys) {
    for (int key : keys) {
      access().keyPressed(key);
      settle();
    }
  }

  Displayable current() {
    return display.getCurrent();
  }

  /** Picks entry index of the current menu, as its select command does. */
  void choose(int index) {
    List menu = (List) current();
    menu.setSelectedIndex(index, true);
    access().commandAction(List.SELECT_COMMAND, menu);
    settle();
  }

  /** Sends the Midlet's command held in the named field to the current screen's listener. */
  void command(String field) {
    access().commandAction((Command) get(midlet, field), current());
    settle();
  }

  /** Paints the current screen into an image, as the window would. */
  void paint() {
    Object screen = current();
    Image image = Image.createImage(240, 320);
    try {
      find(screen.getClass(), "paint").invoke(screen, image.getGraphics());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  boolean playing() {
    return get(midlet, "player") != null;
  }

  /** Waits up to ten seconds for the preview to end. */
  void awaitEnd() throws InterruptedException {
    for (int wait = 0; playing() && wait < 100; wait++) {
      Thread.sleep(100);
    }
    settle();
  }

  static Object get(Object target, String path) {
    Object value = target;
    for (String name : path.split("\\.")) {
      try {
        Field field = null;
        for (Class<?> type = value.getClass(); field == null; type = type.getSuperclass()) {
          for (Field candidate : type.getDeclaredFields()) {
            if (candidate.getName().equals(name)) {
              field = candidate;
            }
          }
        }
        field.setAccessible(true);
        value = field.get(value);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    }
    return value;
  }

  static void set(Object target, String name, Object value) {
    try {
      Field field = target.getClass().getDeclaredField(name);
      field.setAccessible(true);
      field.set(target, value);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static Method find(Class<?> type, String name) {
    for (; type != null; type = type.getSuperclass()) {
      for (Method method : type.getDeclaredMethods()) {
        if (method.getName().equals(name)) {
          method.setAccessible(true);
          return method;
        }
      }
    }
    throw new AssertionError("no method " + name);
  }

  static Object call(Object target, String name, Object... args) {
    try {
      return find(target.getClass(), name).invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
