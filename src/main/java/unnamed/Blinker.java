/*
 * Moves a color from baseColor toward highlightColor and back, one step per period, and uses it to
 * paint one figure: a thick frame, a triangle of widening lines, outlined text, a filled text box,
 * a partial fill, a shadow-like outline or a label. Callers set geometry with setBounds and
 * setText, then pick the figure with setFrame, setLine or setLabel. draw() advances the color once
 * the period has passed and paints only on a step or a forced repaint.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Animation that cycles a color back and forth between two colors
 * and draws frames, lines or text with it.
 */
public final class Blinker extends Animation {
  private static final int MODE_FRAME = 1;
  private static final int MODE_LINE = 2;
  private static final int MODE_TEXT = 3;
  private static final int MODE_TEXT_INPUT = 4;
  private static final int MODE_OUTLINE = 5;
  private static final int MODE_LABEL = 6;
  private static final int MODE_FILL = 7;

  private int mode;
  private int x, y, width, height;
  private int thickness;
  private TextLayout textLayout;
  private Font font;
  private int textAnchor;
  private int textX, textY;
  private int dimColor;
  private int baseColor;
  private int highlightColor;
  private int fillColor;
  private int fillPercent;
  /**
   * Current position along the color ramp, kept in 0..maxStep by advance(); it starts at -1 so the
   * first step lands on 0.
   */
  private int step;
  /**
   * +1 or -1; flipped whenever step runs past either end of the ramp.
   */
  private int stepDirection;
  private int maxStep;
  /**
   * Packed per-channel increment from Trig.colorStep; currentColor is baseColor plus step times
   * this value.
   */
  private int colorStep;
  private int currentColor;
  private int direction;
  /**
   * Time of the last color step; the setters reset it to 0, so the next draw() steps and paints at
   * once.
   */
  private long lastTime;
  /**
   * The number of milliseconds between each step in the animation.
   */
  private long period;

  /**
   * numColors becomes maxStep, so the ramp has numColors + 1 positions (0..numColors). A numColors
   * of 0 makes Trig.colorStep divide by zero and throw ArithmeticException.
   */
  public Blinker(int baseColor, int highlightColor,
                 int numColors, int period) {
    super(period, -1);
    this.baseColor = baseColor;
    this.highlightColor = highlightColor;
    this.maxStep = numColors;
    this.period = period;
    this.step = -1;
    this.stepDirection = 1;
    colorStep = Trig.colorStep(this.baseColor, this.highlightColor,
                                  this.maxStep);
  }

  public final void setBounds(int x, int y, int width, int height) {
    this.y = y;
    this.x = x;
    this.width = width;
    this.height = height;
  }

  public final void setText(Font font, TextLayout textLayout) {
            this.font       = font;
            this.textLayout = textLayout;
  }

  public final void setFrame(int thickness) {
    mode = MODE_FRAME;
    lastTime = 0;
    this.thickness = thickness;
  }

  public final void setLine(int x, int y, int length, int d) {
    mode = MODE_LINE;
    lastTime = 0;
    this.x = x;
    this.y = y;
    this.height = length;
    // Passing 1 grows the triangle downward from y; any other value starts at the bottom row and
    // moves by direction per row.
    this.direction = d;
  }

          public final void setLabel(Font f, int x, int y, int anchor,
                                     TextLayout textLayout) {
            // Selects MODE_TEXT, so labels set here are painted by drawText, not drawLabel.
            mode = MODE_TEXT;
            lastTime = 0;
            this.font       = f;
            this.textX      = x;
            this.textY      = y;
            this.textAnchor = anchor;
            this.textLayout = textLayout;
          }

  public final boolean draw(Graphics g, boolean repaint) {
    // Nothing is painted unless a color step happened or the caller forces a repaint; either way
    // draw() returns true.
    if (advance() || repaint) {
      // Widens the clip to the whole GUI so the figure can extend past its bounds, as frames and
      // outlines do.
      g.setClip(0, 0, GameUtil.app.gui.width, GameUtil.app.gui.height);
      switch (mode) {
      case MODE_LINE:       return drawLines(g);
      case MODE_FRAME:      return drawFrame(g);
      case MODE_TEXT:       return drawText(g);
      case MODE_TEXT_INPUT: return drawTextBox(g);
      case MODE_FILL:       return drawFill(g);
      case MODE_OUTLINE:    return drawOutline(g);
      case MODE_LABEL:      return drawLabel(g);
      // With no figure selected, only the timer is restarted.
      default:
        lastTime = System.currentTimeMillis();
        break;
      }
    }
    return true;
  }

  private boolean advance() {
    if (System.currentTimeMillis() - lastTime < period)
      return false;
    lastTime = System.currentTimeMillis();
    step += stepDirection;
    // Bounces at the ends. With maxStep 4, step goes 0,1,2,3,4, then 5 is caught, direction
    // becomes -1 and step becomes 3. At the low end -1 becomes 1.
    if (step < 0 || step > maxStep) {
      stepDirection *= -1;
      step += 2 * stepDirection;
    }
    currentColor = baseColor + step * colorStep;
    return true;
  }

  private boolean drawFrame(Graphics g) {
    g.setColor(currentColor);
    // Each ring sits one pixel further out. drawRect covers width + 1 pixels, so for a box at
    // (10,10) sized 20x20, ring 1 spans 9..30 and ring 2 spans 8..31.
    for (int i = 1; i <= thickness; i++) {
      g.drawRect(x - i, y - i, width + 2 * i - 1, height + 2 * i - 1);
    }
    return true;
  }

  private boolean drawFill(Graphics g) {
    drawFrame(g);
    g.setColor(currentColor);
    // Fills the right-hand fillPercent of the box. Width 50 at 40% gives a 20-pixel bar starting
    // at x + 30.
    g.fillRect(x + width - width * fillPercent / 100,
               y, width * fillPercent / 100, height);
    return true;
  }

  private boolean drawLines(Graphics g) {
    g.setColor(currentColor);
    int y0;
    if (direction == 1)
      y0 = y;
    else
      y0 = y + height - 1;
    // Row i runs from x - 2i to x + 2i, so each row is four pixels wider than the one before,
    // giving a triangle height rows tall with its apex on the starting row.
    for (int i = 0; i < height; i++) {
      g.drawLine(x - 2 * i, y0 + direction * i,
                 x + 2 * i, y0 + direction * i);
    }
    return true;
  }

  private boolean drawText(Graphics g) {
    g.setFont(font);
          // The halo uses a contrasting color: baseColor, unless the ramp currently sits exactly
          // on baseColor, in which case highlightColor.
          if (currentColor != baseColor)
      g.setColor(baseColor);
          else
            g.setColor(highlightColor);
          // Four copies shifted one pixel up, left, right and down form an outline that the final
          // copy covers in the ramp color.
          textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX, textY - 1,
                                font.getHeight(), textAnchor);
          textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX - 1, textY,
                                font.getHeight(), textAnchor);
          textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX + 1, textY,
                                font.getHeight(), textAnchor);
          textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX, textY + 1,
                                font.getHeight(), textAnchor);

    g.setColor(currentColor);
    textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX, textY,
                          font.getHeight(), textAnchor);
    return true;
  }

          private boolean drawTextBox(Graphics g) {
            g.setColor(currentColor);
            g.fillRect(x, y, width, height);
            // The box is filled with the ramp color and the text drawn in dimColor on top.
            g.setColor(dimColor);
            g.setFont(font);
      textLayout.paintLines(g, 0, textLayout.getLineCount() - 1, textX, textY,
                                font.getHeight(), textAnchor);
            return true;
          }

  private boolean drawLabel(Graphics g) {
    g.setColor(fillColor);
    g.fillRect(x, y, width, height);
    g.setColor(currentColor);
    g.setFont(font);
    // Draws the string from GameText.emptyText() over a fillColor background, not the text layout.
    g.drawString(GameText.emptyText(), textX, textY, textAnchor);
    return true;
  }

  private boolean drawOutline(Graphics g) {
    g.setColor(currentColor);
    // Each pass draws one line under the box and one down its right side, each one pixel further
    // out, so the edge thickens like a drop shadow.
    for (int i = 1; i <= thickness; i++) {
      g.drawLine(x, y + height + i - 1,
                 x + width + i - 1, y + height + i - 1);
      g.drawLine(x + width + i - 1, y, x + width + i - 1,
                 y + height + i - 1);
    }
    return true;
  }
}
