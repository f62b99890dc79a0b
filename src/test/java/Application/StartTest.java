/*
 * Starts the MIDlet and waits for the intro slideshow. It paints the slideshow into a 176×40 image
 * to check that pure red pixels appear only after the digit codes 1397 and 7931 are pressed, and
 * that the two codes draw different images. It then waits for the Gui to become current with the
 * menu.
 */
package Application;

import static Application.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.GameUtil;
import unnamed.SlideshowCanvas;

public class StartTest {
  private static Display display() {
    return Display.getDisplay(GameUtil.app);
  }

  /**
   * Only the top 176×40 strip is painted and compared.
   */
  private static int[] drawn(SlideshowCanvas intro) {
    Image image = Image.createImage(176, 40);
    intro.paint(image.getGraphics());
    int[] rgb = new int[176 * 40];
    image.getRGB(rgb, 0, 176, 0, 0, 176, 40);
    return rgb;
  }

  private static boolean hasRed(int[] rgb) {
    // Masking drops the alpha byte, so only an RGB of pure red counts.
    for (int pixel : rgb)
      if ((pixel & 0xffffff) == 0xff0000)
        return true;
    return false;
  }

  @Test
  public void theIntroPlaysShowsItsDebugCodesThenTheMainMenuFollows() throws InterruptedException {
    start();
    waitUntil(() -> display().getCurrent() instanceof SlideshowCanvas);
    SlideshowCanvas intro = (SlideshowCanvas) display().getCurrent();
    // Before any code is typed, no pure red is drawn.
    assertFalse(hasRed(drawn(intro)));
    for (char digit : "1397".toCharArray())
      intro.keyPressed(digit);
    int[] size = drawn(intro);
    assertTrue(hasRed(size));
    for (char digit : "7931".toCharArray())
      intro.keyPressed(digit);
    int[] memory = drawn(intro);
    assertTrue(hasRed(memory));
    assertFalse(java.util.Arrays.equals(size, memory));

    // The intro closes by itself; waitUntil gives up after 200 polls of 50 ms, about ten seconds.
    waitUntil(() -> display().getCurrent() == GameUtil.app.gui);
    assertEquals("HANG-A-MAN", page());
    assertArrayEquals(new String[] {"1 Player", "2 Players", "Info", "Exit"}, gui().items);
  }
}
