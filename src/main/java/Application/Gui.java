/*
 * A full-screen canvas that shows either a page, meaning a wrapped title over a list of items, or
 * a Drawable screen. A non-null screen wins for both painting and keys, and showPage clears it so
 * that the page returns. A worker thread, started by showNotify and stopped by hideNotify, updates
 * the screen and repaints about every 100 ms. On a page, up and down move the selection with
 * wraparound, and fire reports the selected index to ApplicationFlow.onItem.
 */
package Application;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import unnamed.Blinker;
import unnamed.Drawable;
import unnamed.TextLayout;
import unnamed.Trig;

/**
 * The main canvas: shows either a page (a title and a list of items)
 * or a screen (a Drawable that takes the keys).
 */
public final class Gui extends GameCanvas implements Runnable {
  public int width, height;
  TextLayout title;
  String[] items;
  int selected;
  Drawable screen;
  private Blinker blinker;
  private Font font;
  private Thread worker;

  public Gui() {
    // false lets key events reach keyPressed instead of suppressing game-action keys.
    super(false);
    setFullScreenMode(true);
    width = getWidth();
    height = getHeight();
    font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    blinker = new Blinker(0x404040, 0xffffff, 8, 100);
  }

  public final void showPage(String text, String[] pageItems) {
    title = new TextLayout(text);
    items = pageItems;
    // Each new page starts with its first item selected.
    selected = 0;
    screen = null;
    repaint();
  }

  public final void showScreen(Drawable drawable) {
    screen = drawable;
    repaint();
  }

  protected final void showNotify() {
    worker = new Thread(this);
    worker.start();
  }

  protected final void hideNotify() {
    // run loops only while worker is its own thread, so clearing it ends the loop at its next
    // check, and a later showNotify starts a fresh thread.
    worker = null;
  }

  // Repaints about ten times a second, so the Blinker blinks and a finished round ends
  public final void run() {
    while (worker == Thread.currentThread()) {
      // A local copy keeps one screen for the null check and the call, even if showScreen or
      // showPage changes the field in between.
      Drawable shown = screen;
      if (shown != null)
        shown.update();
      repaint();
      try {
        Thread.sleep(100);
      } catch (InterruptedException interruptedexception) { }
    }
  }

  public final void paint(Graphics g) {
    g.setColor(0);
    g.fillRect(0, 0, width, height);
    Drawable shown = screen;
    if (shown != null) {
      shown.draw(g, 0, width, height);
      return;
    }
    int lineHeight = font.getHeight();
    title.layout(font, width);
    g.setColor(0xffffff);
    g.setFont(font);
    title.paintLines(g, 0, title.getLineCount() - 1, width / 2, lineHeight / 2,
                     lineHeight, Graphics.HCENTER | Graphics.TOP);
    // Items start one blank line below the title: with 2 title lines and a 16-pixel font, y = 48,
    // and each further item is 4 pixels lower than one line.
    int y = (title.getLineCount() + 1) * lineHeight;
    for (int i = 0; i < items.length; i++, y += lineHeight + 4) {
      Trig.drawShadowText(g, font, items[i], width / 2, y, Graphics.HCENTER | Graphics.TOP,
                          0xffffff, 0x0000a0);
      if (i == selected) {
        // The highlight spans the width less 8 pixels on each side, with one extra pixel above and
        // below the text.
        blinker.setBounds(8, y - 1, width - 16, lineHeight + 2);
        blinker.setFrame(2);
        blinker.draw(g, true);
      }
    }
  }

  // Digit keys go on as their key codes, every other key as its game action
  public final void keyPressed(int keyCode) {
    int key = keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 ? keyCode : getGameAction(keyCode);
    if (screen != null)
      screen.keyPressed(key);
    else if (key == UP || key == KEY_NUM2)
      selected = (selected + items.length - 1) % items.length;
    else if (key == DOWN || key == KEY_NUM8)
      selected = (selected + 1) % items.length;
    else if (key == FIRE || key == KEY_NUM5)
      ApplicationFlow.onItem(selected);
    // Every key repaints, whether a page or a screen handled it.
    repaint();
  }
}
