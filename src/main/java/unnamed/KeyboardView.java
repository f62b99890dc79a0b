/*
 * Lays out and paints an on-screen A to Z keyboard in balanced rows, with an optional row of two
 * buttons, and moves a selection over it. layout must run first, since paint and onKey depend on
 * the row shape it fixes. paint marks hits and misses from a Hangman; onKey moves the selection
 * and, on fire, hands the letter or button choice to a TextInput.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class KeyboardView {
    private int perRow;
    private boolean hasLeftButton;
    private String leftLabel;
    public int selected;
    private boolean hasRightButton;
    private String rightLabel;
    private int vGap;
    private int padding;
    private int width;
    public int fontId;
    public int totalHeight;
    private int rowCount;
    private int hGap;
    private int cellWidth;
    private int cellHeight;
    private int glyphSize;
    private int charWidth;

    public KeyboardView() {
        hasLeftButton = false;
        hasRightButton = false;
    }

    public KeyboardView(String leftLabel, String rightLabel) {
        hasLeftButton = true;
        this.leftLabel = leftLabel;
        hasRightButton = true;
        this.rightLabel = rightLabel;
    }

    public final void selectMiddle() {
        selected = FontSheet.ALPHABET.length / 2;
    }

    public final void layout(int i) {
        width = i;
        charWidth = glyphSize = FontSheet.cellSizeOf(fontId);
        // Padding is 10% of the glyph size but at least 3 pixels; a 12-pixel glyph gives 3, so
        // cells are 18 wide and both gaps are 3.
        padding = 10 * glyphSize / 100;
        if (padding < 3) {
            padding = 3;
        }
        cellWidth = cellHeight = glyphSize + 2 * padding;
        vGap = 20 * cellHeight / 100;
        hGap = 20 * cellWidth / 100;
        // Fits as many cells with gaps as the width allows, then rebalances: at width 176 that is
        // 8 per row, needing 4 rows, which become 7, 7, 7 and 5.
        perRow = (width - hGap) / (cellWidth + hGap);
        rowCount = FontSheet.ALPHABET.length / perRow;
        if (perRow * rowCount < FontSheet.ALPHABET.length) {
            rowCount++;
        }
        perRow = FontSheet.ALPHABET.length / rowCount;
        if (perRow * rowCount < FontSheet.ALPHABET.length) {
            perRow++;
        }
        // One extra row is added for the buttons, plus a gap at the bottom; the example gives 5 ×
        // 21 + 3 = 108.
        totalHeight = (rowCount + (!hasLeftButton && !hasRightButton ? 0 : 1)) * (cellHeight + vGap) + vGap;
    }

    public final void paint(Hangman hangman, Graphics graphics, int i) {
        graphics.setColor(0);
        graphics.fillRect(0, i, width, totalHeight);
        i += vGap;
        for (int j = 0; j < rowCount; j++) {
            int k;
            if ((k = FontSheet.ALPHABET.length - j * perRow) > perRow) {
                k = perRow;
            }
            // Centres the row; the gap after the last cell is not counted.
            int l = (width - k * (cellWidth + hGap) + hGap) / 2;
            for (int i1 = 0; i1 < k; i1++) {
                int j1 = j * perRow + i1;
                FontSheet.drawChar(1, FontSheet.ALPHABET[j1], graphics, l + 1, i + 1, cellWidth, cellHeight);
                if (hangman != null) {
                    if (hangman.isHit(j1)) {
                        drawCircle(graphics, l, i);
                    } else if (hangman.isMiss(j1)) {
                        drawCross(graphics, l, i);
                    }
                }
                if (j1 == selected) {
                    graphics.setColor(0xeeeeee);
                    graphics.drawRect(l, i, cellWidth, cellHeight);
                    graphics.drawRect(l + 1, i + 1, cellWidth - 2, cellHeight - 2);
                }
                l += cellWidth + hGap;
            }

            i += cellHeight + vGap;
        }

        if (hasLeftButton || hasRightButton) {
            // Each button is as wide as its label's glyphs plus a margin, and the pair together
            // with the gap between them is centred.
            int leftWidth = leftLabel.length() * charWidth + 2 * padding;
            int rightWidth = rightLabel.length() * charWidth + 2 * hGap;
            int buttonsWidth = (hasLeftButton ? 1 : 0) * leftWidth + (hasRightButton ? 1 : 0) * rightWidth + (hasLeftButton && hasRightButton ? 1 : 0) * hGap;
            int buttonX = (width - buttonsWidth) / 2;
            if (hasLeftButton) {
                drawButton(graphics, buttonX, i, leftWidth, 998, leftLabel);
                buttonX += leftWidth + hGap;
            }
            if (hasRightButton) {
                drawButton(graphics, buttonX, i, rightWidth, 999, rightLabel);
            }
        }
    }

    /**
     * Draws a red X over 75% of the cell, made three pixels thick by repeating each stroke with
     * one-pixel shifts.
     */
    private void drawCross(Graphics graphics, int i, int j) {
        int k = 75 * cellWidth / 100;
        int l = i + (cellWidth - k) / 2;
        int i1 = j + (cellHeight - k) / 2;
        graphics.setColor(0xff0000);
        for (int j1 = 0; j1 < 3; j1++) {
            graphics.drawLine(l + j1, i1, l + k, i1 + k - j1);
            graphics.drawLine(l, i1 + j1, (l + k) - j1, i1 + k);
            graphics.drawLine((l + k) - j1, i1, l, i1 + k - j1);
            graphics.drawLine(l + k, i1 + j1, l + j1, i1 + k);
        }

    }

    /**
     * Draws a green tick over 75% of the cell: a stroke from the left edge down to a point a third
     * across, then up to the top right, each four pixels thick.
     */
    private void drawCircle(Graphics graphics, int i, int j) {
        int k = 75 * cellWidth / 100;
        int l = i + (cellWidth - k) / 2;
        int i1 = j + (cellHeight - k) / 2;
        int j1 = i1 + k / 2;
        int k1 = l + k / 3;
        graphics.setColor(0x00ff00);
        for (int l1 = 0; l1 < 4; l1++) {
            graphics.drawLine(l + l1, j1, k1, i1 + k - l1);
            graphics.drawLine(k1, (i1 + k) - l1, l + k - l1, i1);
        }

    }

    private void drawButton(Graphics graphics, int x, int y, int buttonWidth, int button, String label) {
        if (selected == button) {
            graphics.setColor(0xeeeeee);
        } else {
            graphics.setColor(0x888888);
        }
        graphics.drawRect(x, y, buttonWidth, cellHeight);
        FontSheet.drawText(1, label, graphics, x, y, buttonWidth, cellHeight);
    }

    public final void onKey(int i, TextInput textinput) {
        int previous = selected;
        switch (i) {
            case Canvas.FIRE:
            case Canvas.KEY_NUM5:
                // 998 and 999 stand for the left and right buttons
                if (textinput != null) {
                    if (selected == 998) {
                        textinput.activate();
                    } else if (selected == 999) {
                        textinput.deleteChar();
                    } else {
                        textinput.appendChar(FontSheet.ALPHABET[selected]);
                    }
                }
                break;

            case Canvas.UP:
            case Canvas.KEY_NUM2:
                // Up and down move by a whole row, which can overshoot either end; the checks
                // below fold those values back.
                selected -= perRow;
                break;

            case Canvas.DOWN:
            case Canvas.KEY_NUM8:
                selected += perRow;
                break;

            case Canvas.LEFT:
            case Canvas.KEY_NUM4:
                selected--;
                break;

            case Canvas.RIGHT:
            case Canvas.KEY_NUM6:
                selected++;
                break;
        }
        // Moving above the letters goes to the right button, or to the left one if only it exists,
        // or wraps to the last letter when there are no buttons. Moving past the last letter from
        // a letter goes to the left button, or wraps to 0. With 7 per row, DOWN from 23 gives 30
        // and selects 998.
        int last = FontSheet.ALPHABET.length - 1;
        if (selected < 0) {
            if (!hasLeftButton && !hasRightButton) {
                selected = last;
            } else if (hasRightButton) {
                selected = 999;
            } else {
                selected = 998;
            }
        } else if (selected > last && previous <= last) {
            if (!hasLeftButton && !hasRightButton) {
                selected = 0;
            } else if (hasLeftButton) {
                selected = 998;
            } else {
                selected = 999;
            }
        } else if (selected > last && (hasLeftButton && selected < 998 && previous >= 998 || !hasLeftButton && hasRightButton && selected < 999 && previous == 999)) 
        {
            selected = last;
        }
        // Anything beyond the buttons, such as RIGHT from 999 or DOWN from 998, wraps to the first
        // letter.
        if (selected > 999 || selected > 998 && !hasRightButton) {
            selected = 0;
        }
    }
}
