package Application;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import unnamed.GameUtil;

/**
 * Runs the MIDlet in MicroEmulator without a window and presses the phone's keys on its main canvas.
 */
public final class Phone {
  /**
   * Digit characters equal the MIDP KEY_NUM codes, which Gui passes on unchanged. '2', '8', '4',
   * '6' and '5' act as up, down, left, right and fire.
   */
  public static final int LEFT = '4', RIGHT = '6', UP = '2', DOWN = '8', FIRE = '5';
  /** The keyboard's selected letter as the test moved it; a new keyboard selects its middle, N. */
  private static int at;

  public static void start() {
    // The system class loader lets the test read the same GameUtil.app the MIDlet set.
    Headless.main(new String[] {"--usesystemclassloader", "Application.Application_2"});
  }

  /** Starts the MIDlet and waits for its main canvas, past the intro. */
  public static void startOnMenu() throws InterruptedException {
    start();
    // Headless returns before the MIDlet is ready, and the intro comes before the main canvas.
    waitUntil(() -> GameUtil.app.gui != null && GameUtil.app.gui.isShown());
  }

  public static Gui gui() {
    return GameUtil.app.gui;
  }

  public static void press(int... keys) {
    for (int key : keys) {
      gui().serviceRepaints(); // a keyboard lays itself out when drawn, as the phone does before a key
      gui().keyPressed(key);
    }
  }

  public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
    // Up to 200 checks 50 ms apart, which is about ten seconds.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
      Thread.sleep(50);
    if (!condition.getAsBoolean())
      throw new AssertionError("timed out");
  }

  /** Waits for a page, such as the one that follows a finished round, and returns its title. */
  public static String page() throws InterruptedException {
    // A round ends on the Gui worker thread, so the page appears only some time after the last
    // key.
    waitUntil(() -> gui().screen == null && gui().title != null);
    return gui().title.data;
  }

  /** Chooses the item at that place on the page shown. */
  public static void choose(int item) {
    // Counts from item 0, which showPage selects on every new page.
    for (int i = 0; i < item; i++)
      press(DOWN);
    press(FIRE);
  }

  /** Types letters on a keyboard that was just shown. */
  public static void letters(String text) {
    at = 13;
    for (int i = 0; i < text.length(); i++) {
      // Steps one letter at a time without wrapping, so A from N takes 13 LEFT presses. Only
      // capitals A to Z map to letters.
      for (int letter = text.charAt(i) - 'A'; at != letter; at += at < letter ? 1 : -1)
        press(at < letter ? RIGHT : LEFT);
      press(FIRE);
    }
  }
}
