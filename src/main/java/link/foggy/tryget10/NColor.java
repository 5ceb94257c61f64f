/*
 * Static colour store: init copies the given cell colours and text colour, getCellColor indexes
 * the copy, and colorscount returns its length, which is 16 before init.
 */
package link.foggy.tryget10;

public class NColor {

    private static int[] cellColors = new int[16];
    private static int textColor;
    public static int background;

    public static void init(int[] a, int text) {

        cellColors = a.clone();

        textColor = text;


    }

    public static int getCellColor(int i) {

        return cellColors[i];

    }

    public static int getTextColor(int i) {

        return textColor;

    }

    public static int colorscount() {

        return cellColors.length;

    }

}
