/*
 * Shows a round of guessing: a keyboard panel along the bottom, a centered grid of underlined
 * letter slots above it that shows revealed letters, and the gallows figure in the space left
 * over, with each part turning white once misses reach its stage. FIRE or 5 submits the panel's
 * selected letter. Once the word is solved or the player is hanged, keys are ignored and update()
 * hands off to ApplicationFlow after three seconds. activate() resets the selection and the
 * finished flag.
 */
package unnamed;

import Application.ApplicationFlow;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ResultScreen implements Drawable {
  private Hangman   state;
  private KeyboardView  panel;
  private int           cellSize;
  private boolean       finished;
  private long          finishTime;

  public ResultScreen(Hangman g) {
    state = g;
    panel = new KeyboardView();
    panel.fontId = 1;
    cellSize = FontSheet.cellSizeOf(1);
  }

  public final void activate() {
    panel.selectMiddle();
    finished = false;
  }

  public final void draw(Graphics g, int ty, int w, int h) {
    panel.layout(w);
    // py is the top of the keyboard panel. The grid sits directly above it, and the picture fills
    // what remains above the grid.
    int py = ty + h - panel.totalHeight;
    int lw = cellSize * 140 / 100;
    int ls = cellSize * 180 / 100;
    int letters = w / ls;
    // Rows needed at w / ls letters per row, rounded up. With cellSize 10 and w 176, ls is 18, so
    // 9 letters fit per row and a 12-letter word needs 2 rows.
    int rows = (state.word.length() + letters - 1) / letters;
    // One 30% gap above each row and one below the last, plus a cell per row. For 2 rows at
    // cellSize 10 this is 30*30/100 = 9 plus 20, giving 29.
    int gridHeight = (rows + 1) * cellSize * 30 / 100 + rows * cellSize;
    int ay = py - gridHeight;
    g.setColor(0);
    g.fillRect(0, ty, w, h - panel.totalHeight);
    panel.paint(state, g, py);
    paintGrid(g, ay, w, rows, lw, ls, cellSize);
    int pictureHeight = h - panel.totalHeight - gridHeight;
    int pictureMargin = pictureHeight * 10 / 100;
    // The figure keeps a 10% margin above it and 5% below it.
    paintResult(g, ty + pictureMargin, w, pictureHeight - pictureMargin - pictureHeight * 5 / 100);
  }

  private void paintGrid(Graphics g, int ay, int w, int rows, int lw, int ls, int cellSize) {
    int linePitch = cellSize * 30 / 100;
    int ty = ay + linePitch;
    int len = state.word.length();
    // Spreads letters evenly across the rows by rounding len / rows up. With 12 letters in 2 rows,
    // each row gets 6, centered at x = (176 - 108) / 2 = 34.
    int line = len / rows;
    if (line * rows < len)
      line++;
    for (int row = 0, x; row < rows; row++, ty += linePitch + cellSize) {
      int count = (len - row * line) > line ? line : (len - row * line);
      x = (w - ls * count) / 2;
      for (int column = 0; column < count; column++, x += ls) {
        g.setColor(0xffff00);
        int dotHeight = cellSize * 10 / 100 + 1;
        // A yellow underline lw wide, centered in its ls-wide slot, just below the glyph cell.
        g.fillRect(x + (ls - lw) / 2, ty + cellSize, lw, dotHeight);
        int letter = row * line + column;
        if (state.isRevealed(letter))
          FontSheet.drawChar(1, state.letterAt(letter), g, x, ty, ls, cellSize);
      }
    }
  }

  public final void keyPressed(int key) {
    if (finished)
      return;
    // Every key goes to the panel first so it can move the selection; only FIRE or 5 then guesses.
    panel.onKey(key, null);
    switch (key) {
    case Canvas.FIRE:
    case Canvas.KEY_NUM5:
      submit();
      break;
    }
  }

  private void submit()
  {
    state.guess(panel.selected);
    if (state.isSolved() || state.isHanged()) {
      finished = true;
      finishTime = System.currentTimeMillis();
    }
  }

  public final void update() {
    // finished is not cleared here, so the callback runs on every update after the delay until
    // activate() clears it.
    if (finished && System.currentTimeMillis() - finishTime > 3000) {
      if (state.isSolved())
        ApplicationFlow.onSolved();
      else if (state.isHanged())
        ApplicationFlow.onHanged();
    }
  }

  private void setStageColor(Graphics g, int stage) {
    // Parts whose stage is not yet reached are drawn black, the same color as the background fill.
    if (state.misses >= stage)
      g.setColor(0xffffff);
    else
      g.setColor(0x000000);
  }

  private void paintResult(Graphics g, int ty, int w, int h)
  {
    int iw, ih;
    // Fits an 800:1000 (width:height) box into the area. With w 176 and h 120, 96000 is not
    // greater than 176000, so the height limits it: ih 120, iw 96. The shape coordinates below
    // span 0..1000 vertically.
    if (800 * h > w * 1000) {
      iw = w;
      ih = w * 1000 / 800;
    } else {
      ih = h;
      iw = h * 800 / 1000;
    }
    ScaledGraphics scaler = new ScaledGraphics(g,
                                               (w - iw) / 2,
                                               (h - ih) / 2 + ty, iw, 800);
    setStageColor(g, 1);
    scaler.fillScaledRect(  0, 950, 400,  50);
    setStageColor(g, 4);
    scaler.fillStar(110, 190, 250,  50, 45);
    setStageColor(g, 3);
    scaler.fillScaledRect(140,   0, 585,  50);
    scaler.fillScaledRect(610,  50,  30, 100);
    setStageColor(g, 2);
    scaler.fillScaledRect(100,   0,  50, 950);
    setStageColor(g, 5);
    scaler.fillScaledCircle(525, 150, 200, 200);
    int eyeSize = scaler.startOfCell(15 + 18);
    setStageColor(g, 7);
    scaler.fillScaledRect(475, 380, 150,  30);
    setStageColor(g, 8);
    scaler.fillScaledRect(625, 380, 150,  30);
    setStageColor(g, 9);
    scaler.fillStar(610, 500,  24,  200, -30);
    // Places the second leg piece from the end of the first, rotated by the same -30 degrees. This
    // works out to x = 610 - 62 + 20 - 100 = 468 and y = 500 + 173 - 36 = 637.
    scaler.fillStar(610 - Trig.cosine(-30, 72) + Trig.cosine(-30, 24) + Trig.sine(-30, 200),
                    500 + Trig.cosine(-30, 200) + Trig.sine(-30, 72), 72, 24, -30);
    setStageColor(g, 10);
    scaler.fillStar(610, 500,  24,  200, 30);
    scaler.fillStar(610 + Trig.sine(30, 200),
                    500 + Trig.cosine(30, 200), 72, 24, 30);
    // On the last miss, two crossed lines are drawn in black on each side of the head.
    if (state.misses >= 10) {
      g.setColor(0x000000);
      scaler.drawScaledLine(575, 210, eyeSize, eyeSize);
      scaler.drawScaledLine(575, 210 + eyeSize, eyeSize, -eyeSize);
      scaler.drawScaledLine(675 - eyeSize, 210, eyeSize, eyeSize);
      scaler.drawScaledLine(675 - eyeSize, 210 + eyeSize, eyeSize, -eyeSize);
    }
    // Stage 6 is painted last so it lies over the limbs drawn before it.
    setStageColor(g, 6);
    scaler.fillScaledRect(610, 350, 30, 160);
  }
}
