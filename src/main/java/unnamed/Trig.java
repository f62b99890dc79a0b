/*
 * sinOrCos folds any whole-degree angle into 0..45 with a sign and a sine/cosine swap, then reads
 * a table scaled by 1000. cosine and sine are thin entry points that the gallows drawing uses for
 * rotated offsets. colorStep yields a packed per-channel increment for stepping between two
 * colors, as Blinker does. drawShadowText paints four diagonal shadow copies before the main
 * string.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Integer sine and cosine from a lookup table scaled by 1000,
 * color blending and outlined text drawing.
 */
public final class Trig {
  /**
   * Returns p times the sine or cosine of angle degrees, truncated toward zero. For sine(-30,
   * 200), the angle becomes 330, folds to 30 with p = -200, and the result is 500 * -200 / 1000 =
   * -100. cosine(-30, 200) keeps p = 200 and gives 173.
   */
  private static int sinOrCos(boolean sin, int angle, int p)
  {
    // Java's % keeps the sign of a negative angle, so it is shifted into 0..359.
    angle = angle % 360;
    if (angle < 0)
      angle = angle + 360;
    // Quadrant folding: in the fourth quadrant sine is negative, in the third both are negative,
    // and in the second cosine is negative. The angle is mapped into 0..90 accordingly.
    if (angle > 270) {
      angle = 360 - angle;
      if (sin)
        p *= -1;
    } else if (angle > 180) {
      angle = angle - 180;
      p *= -1;
    } else if (angle > 90) {
      angle = 180 - angle;
      if (!sin)
        p *= -1;
    }

    // For angles above 45, the identity sin(a) = cos(90 - a) swaps the function, so both tables
    // need only 0..45.
    if (angle > 45) {
      sin = !sin;
      angle = 90 - angle;
    }
    if (sin) {
      switch (angle) {
      case 0:  return 0;
      case 1:  return  17 * p / 1000;
      case 2:  return  35 * p / 1000;
      case 3:  return  52 * p / 1000;
      case 4:  return  70 * p / 1000;
      case 5:  return  87 * p / 1000;
      case 6:  return 105 * p / 1000;
      case 7:  return 122 * p / 1000;
      case 8:  return 139 * p / 1000;
      case 9:  return 156 * p / 1000;
      case 10: return 174 * p / 1000;
      case 11: return 191 * p / 1000;
      case 12: return 208 * p / 1000;
      case 13: return 225 * p / 1000;
      case 14: return 242 * p / 1000;
      case 15: return 259 * p / 1000;
      case 16: return 276 * p / 1000;
      case 17: return 292 * p / 1000;
      case 18: return 309 * p / 1000;
      case 19: return 326 * p / 1000;
      case 20: return 342 * p / 1000;
      case 21: return 358 * p / 1000;
      case 22: return 375 * p / 1000;
      case 23: return 391 * p / 1000;
      case 24: return 407 * p / 1000;
      case 25: return 423 * p / 1000;
      case 26: return 438 * p / 1000;
      case 27: return 454 * p / 1000;
      case 28: return 469 * p / 1000;
      case 29: return 485 * p / 1000;
      case 30: return 500 * p / 1000;
      case 31: return 515 * p / 1000;
      case 32: return 530 * p / 1000;
      case 33: return 545 * p / 1000;
      case 34: return 559 * p / 1000;
      case 35: return 574 * p / 1000;
      case 36: return 588 * p / 1000;
      case 37: return 602 * p / 1000;
      case 38: return 616 * p / 1000;
      case 39: return 629 * p / 1000;
      case 40: return 643 * p / 1000;
      case 41: return 656 * p / 1000;
      case 42: return 669 * p / 1000;
      case 43: return 682 * p / 1000;
      case 44: return 695 * p / 1000;
      case 45: return 707 * p / 1000;
      }
    }
    // Cosine table, also reached by sines swapped over above 45 degrees. The case order inside a
    // switch does not matter.
    switch (angle) {
    case 0:  return p;
    case 1:  return p;
    case 2:  return 999 * p / 1000;
    case 3:  return 999 * p / 1000;
    case 4:  return 998 * p / 1000;
    case 5:  return 996 * p / 1000;
    case 6:  return 995 * p / 1000;
    case 7:  return 993 * p / 1000;
    case 8:  return 990 * p / 1000;
    case 9:  return 988 * p / 1000;
    case 10: return 985 * p / 1000;
    case 11: return 982 * p / 1000;
    case 12: return 978 * p / 1000;
    case 13: return 974 * p / 1000;
    case 14: return 970 * p / 1000;
    case 15: return 966 * p / 1000;
    case 16: return 961 * p / 1000;
    case 17: return 956 * p / 1000;
    case 18: return 951 * p / 1000;
    case 19: return 946 * p / 1000;
    case 20: return 940 * p / 1000;
    case 21: return 934 * p / 1000;
    case 22: return 927 * p / 1000;
    case 23: return 921 * p / 1000;
    case 24: return 914 * p / 1000;
    case 25: return 906 * p / 1000;
    case 26: return 899 * p / 1000;
    case 27: return 891 * p / 1000;
    case 28: return 883 * p / 1000;
    case 29: return 875 * p / 1000;
    case 30: return 866 * p / 1000;
    case 31: return 857 * p / 1000;
    case 32: return 848 * p / 1000;
    case 33: return 839 * p / 1000;
    case 34: return 829 * p / 1000;
    case 35: return 819 * p / 1000;
    case 36: return 809 * p / 1000;
    case 37: return 799 * p / 1000;
    case 38: return 788 * p / 1000;
    case 39: return 777 * p / 1000;
    case 40: return 766 * p / 1000;
    case 41: return 755 * p / 1000;
    case 43: return 731 * p / 1000;
    case 42: return 743 * p / 1000;
    case 44: return 719 * p / 1000;
    case 45: return 707 * p / 1000;
    }
    // After folding, the angle is always 0..45 and matches a case, so this line is never reached.
    return 0;
  }

  public static int cosine(int angle, int p)
  {
    return sinOrCos(false, angle, p);
  }

  public static int sine(int angle, int p)
  {
    return sinOrCos(true, angle, p);
  }

  /**
   * Per-channel difference divided by length, with each quotient shifted back into its byte; bits
   * above the low 24 are ignored. From 0x102030 to 0x405060 over 3 steps, each channel gains 48 /
   * 3 = 16, giving 0x101010, and 3 steps reach 0x405060 exactly. Truncation can fall short: 255
   * over 4 steps is 63 per step, reaching only 252. A length of 0 throws ArithmeticException.
   */
  public static int colorStep(int fromColor, int toColor,
                                      int length) {
    int color = 0;
    int r = (toColor & 0xFF) - (fromColor & 0xFF);
    color += (r / length);
    r = ((toColor >> 8) & 0xFF) - ((fromColor >> 8) & 0xFF);
    color += (r / length) << 8;
    r = ((toColor >> 16) & 0xFF) - ((fromColor >> 16) & 0xFF);
    color += (r / length) << 16;
    return color;
  }

  public static void drawShadowText(Graphics g, Font font, String text,
                                    int centerX, int centerY,
                                    int justification, int color,
                                    int shadowColor)
  {
    text = GameText.identity(text);
    g.setFont(font);
    g.setColor(shadowColor);
    // The shadow copies sit one pixel off on all four diagonals, and the anchor follows
    // justification.
    g.drawString(text, centerX - 1, centerY - 1, justification);
    g.drawString(text, centerX + 1, centerY + 1, justification);
    g.drawString(text, centerX - 1, centerY + 1, justification);
    g.drawString(text, centerX + 1, centerY - 1, justification);

    g.setColor(color);
    g.drawString(text, centerX, centerY, justification);
  }
}
