package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A block of text broken into lines that fit a given font and width.
 */
public final class TextLayout {
  /**
   * Font and width compared in layout() to skip an unchanged layout.
   */
  private Font font = null;
  /**
   * Set to -1 whenever the text changes.
   */
  private int width = -1;
  /** The block of text. */
  public String data;
  /**
   * A bitfield per line.
   * The low 14 bits correspond to the length of the line.
   * The remaining bits correspond to the position of the line.
   */
  private int[] breaksArray;
  /**
   * The number of laid-out lines.
   */
  private int lineCount;

  /**
   * Constructor. Sets the text.
   */
  public TextLayout(String text) {
    setText(text);
  }

  /**
   * Sets the text of the TextLayout and invalidates the layout.
   */
  public final void setText(String newText) {
    data = newText;
    // A width of -1 makes the next layout() re-break even with the same font and width.
    width  = -1;
  }

  /**
   * Gets the number of explicit lines of text.
   * Since an empty String is notionally a single blank line,
   * empty Strings return 1.
   * @return The number of lines in the text.
   */
  public final int getLineCount() {
    // Empty text counts as one blank line.
    return lineCount + (lineCount == 0 ? 1 : 0);
  }

  /**
   * Returns the number of characters in the text.
   */
  public final int getLength() {
    return data.length();
  }

  /**
   * Determines the line on which a given offset lies.
   * @return  The line on which the character (if any)
   *          at the given offset is located.
   */
  public final int lineOf(int offset) {
    // Returns the line before the first one whose start is past offset; offsets beyond the last
    // start fall on the last line.
    for (int i = 1; i < lineCount; i++)
      if (offset < (breaksArray[i] >> 14))
        return i - 1;
    return lineCount - 1 + (lineCount == 0 ? 1 : 0);
  }

  /**
   * Returns the part of a line from its start up to the
   * text offset <code>index</code> (inclusive).
   */
  public final String lineSubstring(int line, int index) {
    if (line >= lineCount)
      return "";
    int ls = breaksArray[line] & 0x3fff;
    int lp = breaksArray[line] >> 14;
    // An index before the line start or an empty line gives ""; the length is clamped to the line.
    if (index >= lp && ls != 0) {
      int l = index - lp + 1;
      if (l > ls)
        l = ls;
      return data.substring(lp, lp + l);
    }
    return "";
  }

  /**
   * Returns the text of a line, or an empty String for an
   * empty or nonexistent line.
   */
  public final String lineText(int line) {
    if (line >= lineCount)
      return "";
    int ls = breaksArray[line] & 0x3fff;
    if (ls == 0)
      return "";
    int lp = breaksArray[line] >> 14;
    return data.substring(lp, lp + ls);
  }

  /**
   * Breaks the text into lines for the given font and width,
   * growing the line table in steps of 10.
   */
  public final void layout(Font newFont, int newWidth) {
    // Reuse requires the same Font object and the same width.
    if (newFont == font && newWidth == width)
      return;
    breaksArray = new int[10];
    int k = 10;
    lineCount = 0;
    int bi = 0;
    for (int nl = nextBreak(newFont, newWidth, bi); nl != -1;
         bi = (nl >> 14) + (nl & 0x3fff), nl = nextBreak(newFont, newWidth, bi)) {
      lineCount++;
      // The table grows by 10 entries: the 11th line enlarges it to 20.
      if (lineCount > k) {
        int[] grown = new int[k + 10];
        for (int i = 0; i < k; i++)
          grown[i] = breaksArray[i];
        breaksArray = grown;
        k += 10;
      }
      breaksArray[lineCount - 1] = nl;
    }
  }

  /**
   * Finds the next line starting at or after <code>position</code>
   * that fits within <code>width</code>.
   * @return  The line's start position shifted left by 14, plus its
   *          length; -1 if no text is left.
   */
  private int nextBreak(Font font, int width, int position) {
    int end = data.length();
    // Skip leading spaces and at most one newline.
    boolean scanning = true;
    boolean newlineSeen = false;
    // Skips spaces and only one newline, so two newlines in a row yield a zero-length line.
    while (scanning && position < end) {
      switch (data.charAt(position)) {
      case ' ':
        position++;
        break;
      case '\n':
        if (!newlineSeen) {
          newlineSeen = true;
          position++;
        } else
          scanning = false;
        break;
      default:
        scanning = false;
      }
    }
    if (position >= end)
      return -1;
    if (data.charAt(position) == '\n')
      return position << 14;
    // We don't start on a space now.
    int l = 2;
    int lastSpace = -1;
    scanning = true;
    while (scanning && position + l <= end && font.substringWidth(
           data, position, l) <= width)
      switch (data.charAt(position + l - 1))
      {
      case '\n':
        lastSpace = l;
        scanning = false;
        break;
      case ' ':
        lastSpace = l;
        l++;
        break;
      default:
        l++;
        break;
      }
    // When stopped by width after a space, the break falls before the last space, or before the
    // overflowing space. Otherwise one character is dropped: the one that overflowed, the newline,
    // or the step past the end.
    if (scanning && position + l <= end && lastSpace != -1)
      if (data.charAt(position + l - 1) != ' ')
        l = lastSpace - 1;
      else
        l--;
    else
      l--;
    // Trailing spaces are trimmed from the line.
    while (data.charAt(position + l - 1) == ' ')
      l--;
    return (position << 14) + l;
  }

  /**
   * Paints the lines <code>start..end</code>, one below the other.
   */
  public final void paintLines(Graphics g, int start, int end,
                              int left, int top, int lineHeight,
                              int anchor) {
    for (int i = start; i <= end; i++) {
      String s = lineText(i);
      // Lines are spaced by lineHeight, counted from line start.
      g.drawString(GameText.identity(s), left, top + (i - start) * lineHeight, anchor);
    }
  }
}
