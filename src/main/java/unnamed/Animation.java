/*
 * Base for timed drawing effects: stores a duration and interval, and each subclass paints its
 * current frame in draw().
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Animation {
  public int     duration;
  public int     interval;

  public Animation(int duration, int interval) {
    this.duration = duration;
    this.interval = interval;
  }

  public final long getDuration() {
    return duration;
  }

  public abstract boolean draw(Graphics g, boolean repaint);
}
