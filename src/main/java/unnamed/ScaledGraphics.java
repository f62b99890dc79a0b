/*
 * Wraps a Graphics so callers can draw in logical units. Each coordinate and size is multiplied by
 * scaleNum, divided by scaleDen with integer truncation, and offset by the origin for positions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScaledGraphics {
    private int originY;
    private int scaleNum;
	private int scaleDen;
    private Graphics graphics;
    private int originX;

    public ScaledGraphics(Graphics g, int i, int j, int k, int l) {
        graphics = g;
        originX = i;
        originY = j;
        scaleNum = k;
        scaleDen = l;
    }

    public final int startOfCell(int i) {
        int j = i;
        // Walks down from i while the scaled value stays the same and returns the lowest input
        // that still maps there; with 1/2 scaling and i = 5 it returns 4.
        for(int k = i; i * scaleNum / scaleDen == j * scaleNum / scaleDen; j = k--) { }
        return j + 1;
    }

    public final void fillScaledRect(int i, int j, int k, int l) {
        graphics.fillRect(originX + i * scaleNum / scaleDen, originY + j * scaleNum / scaleDen, k * scaleNum / scaleDen, l * scaleNum / scaleDen);
    }

    public final void drawScaledLine(int x, int y, int wd, int ht) {
        int x1 = originX + x * scaleNum / scaleDen;
        int y1 = originY + y * scaleNum / scaleDen;
        int x2 = originX + x * scaleNum / scaleDen + wd * scaleNum / scaleDen;
        int y2 = originY + y * scaleNum / scaleDen + ht * scaleNum / scaleDen;
        graphics.drawLine(x1, y1, x2, y2);
    }

    public final void fillStar(int cx, int cy, int outerR, int innerR, int angle) {
        int x[] = new int[4];
        int y[] = new int[4];
        x[0] = cx;
        y[0] = cy;
        x[1] = cx + Trig.cosine(angle, outerR);
        y[1] = cy - Trig.sine(angle, outerR);
        // This corner adds both offsets, so the four corners form a parallelogram with one corner
        // at the centre; they are scaled only afterwards.
        x[2] = (cx + Trig.sine(angle, innerR)) + Trig.cosine(angle, outerR);
        y[2] = (cy + Trig.cosine(angle, innerR)) - Trig.sine(angle, outerR);
        x[3] = cx + Trig.sine(angle, innerR);
        y[3] = cy + Trig.cosine(angle, innerR);
        for(int i = 0; i < 4; i++)
        {
            x[i] = originX + x[i] * scaleNum / scaleDen;
            y[i] = originY + y[i] * scaleNum / scaleDen;
        }

        // Triangles from each run of three consecutive corners together cover the whole shape.
        for(int i = 0; i < 4; i++)
        {
            GameUtil.fillTriangle(graphics, x[i], y[i], x[(i + 1) % 4], y[(i + 1) % 4], x[(i + 2) % 4], y[(i + 2) % 4]);
        }
    }

    /**
     * A full 360-degree arc fills the ellipse inside the scaled box.
     */
    public final void fillScaledCircle(int x, int y, int width, int height) {
        graphics.fillArc(originX + x * scaleNum / scaleDen, originY + y * scaleNum / scaleDen, width * scaleNum / scaleDen, height * scaleNum / scaleDen, 0, 360);
    }
}
