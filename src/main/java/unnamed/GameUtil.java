/*
 * Shared helpers: a random number source, a static handle to the application object, integer range
 * picking, substring replacement and a triangle fill passed straight to Graphics.
 */
package unnamed;

import Application.Application_2;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class GameUtil {
    public static Random random = new Random();
    public static Application_2 app;

    public static int randomInRange(int min, int max) {
        int k;
        // The remainder can be negative, so its sign is flipped; with min 0 and max 9 it lies in
        // -9..9 and becomes 0..9.
        if((k = random.nextInt() % ((max - min) + 1)) < 0)
        {
            k *= -1;
        }
        return k + min;
    }

    public static String replaceAll(String s, String s1, String s2) {
        StringBuffer stringbuffer = new StringBuffer();
        int k = s.indexOf(s1);
        int i = 0;
        int j = s1.length();
        for(; k != -1; k = s.indexOf(s1, i)) {
            stringbuffer.append(s.substring(i, k)).append(s2);
            i = k + j;
        }

        stringbuffer.append(s.substring(i, s.length()));
        return stringbuffer.toString();
    }

    public static void fillTriangle(Graphics g, int i, int j, int k, int l, int i1, int j1) {

        g.fillTriangle(i,j,k,l,i1,j1);

    }
}
