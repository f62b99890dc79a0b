/*
 * Tests KeyboardView navigation after a layout at width 176 with fontId 1, which gives 7 letters a
 * row. Letters are indexes 0 to 25, and the two buttons of a keyboard made with "OK" and "DEL" are
 * selected as 998 and 999.
 */
package unnamed;

import static Application.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeyboardViewTest {
  @BeforeClass
  public static void startThePhone() {
    start(); // the letter sheet is an image of the phone's
  }

  /**
   * fontId is set before layout, and the selection is set after it.
   */
  private static KeyboardView keyboard(KeyboardView keyboard, int selected) {
    keyboard.fontId = 1;
    keyboard.layout(176); // 12-pixel letters: 7 a row
    keyboard.selected = selected;
    return keyboard;
  }

  @Test
  public void keysMoveByOneOrByARowAndWrapAroundTheLetters() {
    KeyboardView keyboard = keyboard(new KeyboardView(), 13);
    keyboard.onKey(DOWN, null);
    // DOWN moves one row: 13 + 7 = 20.
    assertEquals(20, keyboard.selected);
    keyboard.onKey(UP, null);
    keyboard.onKey(LEFT, null);
    // UP returns to 13, and LEFT then gives 12.
    assertEquals(12, keyboard.selected);
    keyboard(keyboard, 25).onKey(RIGHT, null);
    // Without buttons, RIGHT from Z (25) wraps to A (0), and LEFT from A wraps back to 25.
    assertEquals(0, keyboard.selected);
    keyboard.onKey(LEFT, null);
    assertEquals(25, keyboard.selected);
  }

  @Test
  public void theButtonsStandBetweenTheLastLetterAndTheFirst() {
    KeyboardView keyboard = keyboard(new KeyboardView("OK", "DEL"), 25);
    // With buttons, RIGHT goes from 25 to 998, then 999, then 0, and LEFT walks the same path
    // back.
    int[] right = {998, 999, 0};
    for (int selected : right) {
      keyboard.onKey(RIGHT, null);
      assertEquals(selected, keyboard.selected);
    }
    int[] left = {999, 998, 25};
    for (int selected : left) {
      keyboard.onKey(LEFT, null);
      assertEquals(selected, keyboard.selected);
    }
    keyboard(keyboard, 20).onKey(DOWN, null);
    // DOWN from 20 would pass the last letter (20 + 7 = 27), so it lands on the first button, 998.
    assertEquals(998, keyboard.selected);
  }
}
