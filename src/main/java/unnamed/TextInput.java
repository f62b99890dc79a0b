/*
 * Collects a typed string. A title is wrapped in a large bold font at the top, the text so far is
 * drawn with FontSheet beneath it, and a keyboard panel at the bottom receives every key with this
 * object passed along. activate() hands the text and maxLength to ApplicationFlow.alphaSubmit, but
 * only once the text is longer than one character.
 */
package unnamed;

import Application.ApplicationFlow;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextInput implements Drawable {
  private KeyboardView panel;
  private String text;
  private TextLayout textLayout;
  private int maxLength;

  public TextInput(String title, String leftLabel, String rightLabel, int maxLength) {
    textLayout = new TextLayout(title);
    this.maxLength = maxLength;
    panel = new KeyboardView(leftLabel, rightLabel);
    panel.fontId = 1;
    panel.selectMiddle();
    this.text = "";
  }

  public final void draw(Graphics g, int ty, int w, int h) {
    panel.layout(w);
    int py = ty + h - panel.totalHeight;
    Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    int lineHeight = font.getHeight();
    textLayout.layout(font, w);
    g.setColor(0xffffff);
    g.setFont(font);
    textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, w / 2, ty, lineHeight, Graphics.HCENTER | Graphics.TOP);
    // The typed text starts right below the last title line and may use the height left above the
    // panel.
    int yo = textLayout.getLineCount() * lineHeight;
    FontSheet.drawText(1, text, g, 0, ty + yo, w, h - yo - panel.totalHeight);
    panel.paint(null, g, py);
  }

  public final void keyPressed(int key) {
    panel.onKey(key, this);
  }

  public final void update() {
  }

  public final void activate() {
    if (text.length() > 1)
      ApplicationFlow.alphaSubmit(text, maxLength);
  }

  /**
   * No length limit is applied here; maxLength only goes to alphaSubmit.
   */
  public final void appendChar(char c) {
    text = new StringBuffer().append(text).append(c).toString();
  }

  public final void deleteChar() {
    // Does nothing on empty text.
    if (text.length() > 0) text = text.substring(0, text.length() - 1);
  }
}
