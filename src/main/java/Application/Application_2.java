/*
 * A MIDlet that stores itself in GameUtil.app when constructed, builds the Gui and the intro
 * slideshow on the first startApp, and passes pause and resume on to the slideshow while it
 * exists. When the slideshow closes, slideshowScreenClosed drops it, sets up the menu page and
 * makes the Gui the current display.
 */
package Application;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameUtil;
import unnamed.SlideshowCanvas;

/**
 * The MIDlet: plays the intro slideshow, then hands the main canvas to the game flow.
 */
public final class Application_2 extends MIDlet {
  public Gui gui;
  private SlideshowCanvas slideshow;

  public Application_2() {
    GameUtil.app = this;
  }

  public final void startApp() {
    // startApp runs again after each pause, so the canvas and intro are built only on the first
    // call.
    if (gui == null) {
      gui = new Gui();
      slideshow = new SlideshowCanvas(this, 2000, "intro", false);
    }
    if (slideshow != null)
      slideshow.resume();
  }

  public final void pauseApp() {
    if (slideshow != null)
      slideshow.pause();
  }

  public final void destroyApp(boolean unconditional) {
  }

  public final void slideshowScreenClosed(SlideshowCanvas canvas) {
    // With slideshow null, later startApp and pauseApp calls skip it.
    slideshow = null;
    // The menu page is set before the canvas is shown, so its first paint has a title and items.
    ApplicationFlow.showMenu();
    Display.getDisplay(this).setCurrent(gui);
  }

  public final String getDebugText() {
    Runtime runtime = Runtime.getRuntime();
    return new StringBuffer().append("Free ").append(runtime.freeMemory())
        .append(" of ").append(runtime.totalMemory()).toString();
  }
}
