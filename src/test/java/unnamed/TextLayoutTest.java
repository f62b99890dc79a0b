/*
 * Tests TextLayout line breaking with the emulator's default font; lines joins the laid-out lines,
 * each followed by '|'.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import Application.Phone;

public class TextLayoutTest {
  private static Font font;

  @BeforeClass
  public static void startThePhone() {
    Phone.start(); // fonts are the phone's
    font = Font.getDefaultFont();
  }

  private static String lines(String text, int width) {
    TextLayout layout = new TextLayout(text);
    layout.layout(font, width);
    StringBuffer lines = new StringBuffer();
    for (int i = 0; i < layout.getLineCount(); i++)
      lines.append(layout.lineText(i)).append('|');
    return lines.toString();
  }

  @Test
  public void newlinesBreakLines() {
    assertEquals("Wins: 1|Loses: 0|", lines("Wins: 1\nLoses: 0", 176));
  }

  @Test
  public void aLongLineBreaksAtTheLastSpaceThatFits() {
    // A width of exactly "one two th" fits "one two" but not the whole text, so the line breaks at
    // the last space that fits and "three" moves to the next line.
    assertEquals("one two|three|", lines("one two three", font.stringWidth("one two th")));
  }
}
