/*
 * Static game-wide settings read from other classes. It also holds the number font, which stays
 * null until setFonts is called.
 */
package link.foggy.tryget10;

import android.graphics.Typeface;

public class Settings {

    private static Typeface NumberFont;
    public static int MaxStartNuber = 4;
    public static int GameSize = 5;
    public static int MaxNuber = 15;
    public static float BordBorderWidth = 4;
    public static float CellBorderWidth = 2;
    public static float NumberTextSize = 1.1F;
    public static int CellFallDuration = 80;
    public static int CellAnimDuration = 300;
    public static int CellPopDuration = 300;
    public static int scalefromSize = 1000;
    public static int scaledSurfaceSize = 720;
    /**
     * GameSurface multiplies touch coordinates by this factor before handing them to the draw
     * thread.
     */
    public static float scalefactor=1f;
    public static boolean isScaled;
    public static int screenHeigth =800;
    public static int screenWidth =600;
    public static final int Goal=10;



    public static void setFonts(Typeface numberfont) {

        NumberFont = numberfont;
    }

    public static Typeface getNumberFont() {

        return NumberFont;
    }

}
