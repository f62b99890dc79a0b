/*
 * Shows a slideshow full screen, one frame every frameDelay milliseconds, on a worker thread. The
 * first run of that thread only builds and preloads the LazyImage, then ends. resume waits for it,
 * then either closes the screen when isReady is false and no paused frame is kept, or shows the
 * canvas and restarts the thread, which now runs the frame loop. pause stops the loop and joins
 * the thread; closeSlideshow frees the frames and tells the application the screen is gone. Digit
 * keys feed a four-digit code that can overlay debug text.
 */
package unnamed;

import Application.Application_2;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SlideshowCanvas extends GameCanvas implements Runnable {
    private Application_2 app;
    private Thread worker;
    private boolean running;
    private boolean needsLoad;
    private LazyImage slideshow;
    private Image currentImage;
    /**
     * Cleared just before each repaint and set by paint once a frame is drawn, so the next frame
     * is preloaded only after the current one is on screen.
     */
    private boolean repaintPending;
    /**
     * Set by pause when a frame is showing, so the next tick redraws that frame instead of
     * advancing.
     */
    private boolean skipNextFrame;
    private int frameDelay;
    private String slideshowName;
    private boolean loopEnabled;
    private int cheatCode;

    public SlideshowCanvas(Application_2 app, int frameDelay, String slideshowName, boolean loopEnabled) {
        super(false);
        cheatCode = 0;
        setFullScreenMode(true);
        this.app = app;
        this.frameDelay = frameDelay;
        this.slideshowName = slideshowName;
        this.loopEnabled = loopEnabled;
        currentImage = null;
        skipNextFrame = false;
        needsLoad = true;
        running = true;
        worker = new Thread(this);
        worker.start();
    }

    public final void resume() {
        try {
            worker.join();
        }
        catch(InterruptedException interruptedexception) { }
        // join waits for the loading pass, or the stopped loop, to finish before the state is
        // checked.
        if(!skipNextFrame && !slideshow.isReady()) {
            closeSlideshow();
            return;
        } else {
            Display.getDisplay(app).setCurrent(this);
            running = true;
            worker = new Thread(this);
            worker.start();
            return;
        }
    }

    public final void pause() {
        if(running) {
            running = false;
            try {
                worker.join();
            }
            catch(InterruptedException interruptedexception) { }
        }
        if(currentImage != null) {
            skipNextFrame = true;
        }
    }

    public final void run() {
        long lastFrame = 0L;
        long sleep = 0L;
        if(needsLoad) {
            slideshow = new LazyImage(slideshowName, loopEnabled);
            slideshow.preload();
            needsLoad = false;
            // The loading pass ends the thread; resume starts a fresh one for the loop.
            return;
        }
        while(running) {
            long elapsed;
            long now;
            // lastFrame starts at 0, so the first pass shows a frame at once.
            if((elapsed = (now = System.currentTimeMillis()) - lastFrame) > frameDelay) {
                if(!skipNextFrame && !slideshow.isReady()) {
                    running = false;
                    closeSlideshow();
                } else {
                    if(skipNextFrame) {
                        skipNextFrame = false;
                    } else {
                        slideshow.swap();
                        currentImage = slideshow.getImage();
                    }
                    repaintPending = false;
                    repaint();
                    lastFrame = now;
                    sleep = 500L;
                }
            } else if(!slideshow.nextReady && repaintPending) {
                slideshow.preload();
                sleep = 0L;
            } else
            if(!slideshow.nextReady) {
                sleep = 250L;
            } else {
                sleep = frameDelay - elapsed;
            }
            if(running && sleep > 0L) {
                try {
                    Thread.sleep(sleep);
                }
                catch(InterruptedException interruptedexception) { }
            }
        }
    }

    private void closeSlideshow() {
        // Resources are released before the application is notified, and app is dropped last
        // because that call needs it.
        worker = null;
        currentImage = null;
        slideshow.unload();
        slideshow = null;
        app.slideshowScreenClosed(this);
        app = null;
    }

    public final void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, width, height);
        if(currentImage != null) {
            // An image larger than the screen gets negative offsets and is cropped evenly on both
            // sides; anchor 0 means top left.
            int x = (width - currentImage.getWidth()) / 2;
            int y = (height - currentImage.getHeight()) / 2;
            g.drawImage(currentImage, x, y, 0);
            repaintPending = true;
        }
        drawDebugInfo(g);
    }

    public final void keyPressed(int keyCode) {
        if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            if(handleDigit(keyCode)) {
                return;
            }
        } else {
            getGameAction(keyCode);
        }
    }

    // Keeps the last four digits typed; 1397 and 7931 switch on debug output
    private boolean handleDigit(int keyCode) {
        // Typing 1, 3, 9, 7 builds 1, 13, 139 and 1397; a fifth digit drops the oldest, so typing
        // 2 next gives 3972.
        cheatCode = (cheatCode % 1000) * 10 + (keyCode - KEY_NUM0);
        switch(cheatCode)
        {
            case 1397: 
            case 7931: 
                repaint();
                return true;
            default: 
                return false;
        }
    }

    private void drawDebugInfo(Graphics g) {
        String s = "";
        if(cheatCode == 1397 || cheatCode == 7931) {
            switch(cheatCode) {
                case 1397: 
                    s = (new StringBuffer()).append(String.valueOf(getWidth())).append(" x ").append(String.valueOf(getHeight())).toString();
                    break;

                case 7931: 
                    s = app.getDebugText();
                    break;
            }
            g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
            g.setColor(255, 0, 0);
            g.drawString(s, 10, 10, Graphics.TOP | Graphics.LEFT);
            return;
        } else {
            return;
        }
    }
}
