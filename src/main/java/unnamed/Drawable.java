package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An object that can be rendered and have its opacity modified
 */
public interface Drawable {

    /**
     * Draws the Drawable
     *
     * @param g The Graphics object to draw on
     * @param x The x-coordinate
     * @param y The y-coordinate
     * @param threshold An implementation-defined drawing parameter
     */
    public void draw(Graphics g, int x, int y, int threshold);

    /**
     * Sets the alpha value of the Drawable
     *
     * @param alpha The alpha value
     */
    public void setAlpha(int alpha);

    /**
     * Sets the Drawable to starting positions and conditions, depending on implementation
     */
    public void reset();


}
