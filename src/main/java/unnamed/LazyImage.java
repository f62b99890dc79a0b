package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A class for loading a sequence of images, lazily.
 */
public final class LazyImage {
  /**
   * The prefix of all image files.
   */
  private String path;
  /**
   * The index of the image file being loaded.
   */
  private int index;
  private boolean repeat;
  /**
   * The currently displayed image.
   */
  private Image image;
  /**
   * True once swap() has taken over a preloaded image.
   */
  private boolean loaded;
  /**
   * The image being preloaded.
   */
  private Image nextImage;
  /**
   * True if the next image has been loaded (possibly as null) and can be swapped in.
   */
  public boolean nextReady;

  public LazyImage(String path, boolean repeat)
  {
    // Files are /img/<path>NN.png with a two-digit index, so path "bg" with index 3 loads
    // /img/bg03.png.
    this.path = new StringBuffer().append("/img/").append(path).toString();
    this.repeat = repeat;
    reset();
    image = null;
    loaded = false;
    nextImage = null;
    nextReady = false;
  }

  public final synchronized void unload()
  {
    image     = null;
    nextImage = null;
  }

  private synchronized void reset()
  {
        index        = 0;
    image        = null;
    loaded       = false;
    nextImage    = null;
    nextReady    = false;
  }

  /**
   * Without a preloaded image, loaded is cleared so the next getImage() loads synchronously.
   */
  public final synchronized void swap()
  {
    if (nextReady)
    {
      image        = nextImage;
      loaded       = true;
      nextImage    = null;
      nextReady    = false;
    }
    else
    {
      image        = null;
      loaded       = false;
    }
  }

  /**
   * Loads and shows the first image on demand if no swap has happened yet.
   */
  public final synchronized Image getImage()
  {
    if (!loaded)
    {
      preload();
      swap();
    }
    return image;
  }

  public final synchronized void preload()
  {
    if (!nextReady)
    {
      nextImage    = loadNext();
      nextReady    = true;
    }
  }

    /**
     * Preloads if needed; true only when the preloaded image is non-null.
     */
    public final synchronized boolean isReady()
  {
    if (!nextReady)
      preload();

    if (nextImage != null)
      return true;
    return false;
  }

  /**
   * Loads the next image.
   */
  private Image loadNext()
  {
    int tries = 0;
    // The index advances before the first try, so a fresh sequence starts at 01.
    index++;
    while (tries < 100) {
      String file = new StringBuffer().append(path).
          append(index < 10 ? "0" : "").append(String.valueOf(index)).
          append(".png").toString();
      try {
        return Image.createImage(file);
      } catch (Exception ex) {
        index++;
        // Beyond 20 the index wraps to 1 when repeating, otherwise loading ends with null. The
        // 100-try cap stops an all-missing repeating set from looping forever.
        if (index > 20)
          if (repeat)
            index = 1;
          else
            return null;
      }
      tries++;
    }
    return null;
  }
}
