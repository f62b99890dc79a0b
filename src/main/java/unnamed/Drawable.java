package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the main canvas: it is drawn, takes the keys and is updated while shown
 */
public interface Drawable {

    /**
     * Draws the Drawable
     *
     * @param g The Graphics object to draw on
     * @param top The y-coordinate of its top
     * @param width The width
     * @param height The height
     */
    public void draw(Graphics g, int top, int width, int height);

    /**
     * Takes a key: a digit key's code, or the game action of any other key
     *
     * @param key The key
     */
    public void keyPressed(int key);

    /**
     * Called about ten times a second while the Drawable is shown; what it does depends on implementation
     */
    public void update();


}
