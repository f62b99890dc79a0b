package unnamed;

  /**
   * Holds a text layout, a start offset and a length; the constructor ignores its argument.
   */
  public final class TClosure {
    public TextLayout textLayout;
    public int start;
    /**
     * The length of the text (in characters)
     */
    public int length;

    public TClosure(Level level)
    {
    }
  }
