/*
 * Draws text from one strip image of square glyph cells, each as wide as the image is tall,
 * ordered as ALPHABET. Static callers pass a font id; getFont loads and caches the image once,
 * glyphIndex picks the cell, and drawGlyph clips to that cell while shifting the strip so only
 * that glyph shows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FontSheet {
    private int cellSize;
    private Image sheet;
    public static final char ALPHABET[] = {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 
        'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 
        'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    private static FontSheet cachedFont = null;

    private FontSheet(String s) {
        try {
            sheet = Image.createImage((new StringBuffer()).append("/img/").append(s).toString());
        } catch(Exception exception) { }
        cellSize = sheet.getHeight();
    }

    private void drawGlyph(int i, Graphics g, int x, int y, int width, int height) {
        int clipX = g.getClipX(); int clipY = g.getClipY();
        int clipW = g.getClipWidth(); int clipH = g.getClipHeight();
        // For width 20 and cellSize 12 the glyph moves right by 4 so that it sits centred.
        if(width > cellSize) {
            x += (width - cellSize) / 2;
        }
        if(height > cellSize) {
            y += (height - cellSize) / 2;
        }
        // Shifting the strip left by i cells puts cell i at x, so cell 2 lands there when i is 2;
        // the caller's clip is restored afterwards.
        g.setClip(x, y, cellSize, cellSize);
        g.drawImage(sheet, x - i * cellSize, y, Graphics.TOP | Graphics.LEFT);
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public static int cellSizeOf(int fontId) {
        return getFont(fontId).cellSize;
    }

    public static void drawChar(int fontId, char c, Graphics g, int x, int y, int width, int height) {
        getFont(fontId).drawGlyph(glyphIndex(c), g, x, y, width, height);
    }

    public static void drawText(int fontId, String s, Graphics g, int x, int y, int width, int height) {
        FontSheet font = getFont(fontId);
        int cellW = cellSizeOf(fontId);
        // Text wider than the box starts at its left edge instead of being centred.
        int startX = x + (width - s.length() * cellW) / 2;
        if(startX < x) {
            startX = x;
        }
        // Stops before a glyph would cross the box's right edge, so long text is cut short rather
        // than wrapped.
        for(int k = 0; k < s.length() && (startX + cellW) <= ((x + width) - 1); k++) {
         	font.drawGlyph(glyphIndex(s.charAt(k)), g, startX, y, cellW, height);
            startX += cellW;
        }
    }

    private static FontSheet getFont(int fontId) {
        // Only id 1 yields a font; any other id returns null.
        if(fontId == 1) {
        	if(cachedFont == null) {
                cachedFont = new FontSheet("font.png");
            }
            return cachedFont;
        } else {
            return null;
        }
    }

    /**
     * Characters outside A to Z, after upper-casing, map to cell 0.
     */
    private static int glyphIndex(char c) {
        char upper = Character.toUpperCase(c);
        for(int i = 0; i < ALPHABET.length; i++) {
            if(ALPHABET[i] == upper) {
                return i;
            }
        }
        return 0;
    }
}
