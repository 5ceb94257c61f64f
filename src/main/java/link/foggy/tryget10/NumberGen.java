/*
 * Builds a score ceiling and maps a value to a level number, sharing the static max between both
 * calls, so getMaxRandom must run first.
 */
package link.foggy.tryget10;

public class NumberGen {

    private static int max;
    private final static float k = 2;

    public static int getMaxRandom(int numberOfstart) {

        if (numberOfstart > 9) {

            numberOfstart = 9;
        }

        if (numberOfstart <5) {

            numberOfstart = 5;
        }

        max = 1000;

        int sum = 0;

        // For an input of 5, max becomes 2000, 4000, then 8000, so the method returns 14000.
        for (int i = 1; i < numberOfstart - 1; i++) {

            max *= k;

            sum=sum + max;

        }

        return sum;

    }

    /**
     * Each step halves the increment and adds it to the shared max. With max 8000, input 14000
     * gives 3, and max stays at 14000 for later calls.
     */
    public static int getNumber(int n) {

        int number = 1;

        int kof = max;

        while (n > max) {

            kof = (int) (kof / k);

            max = max + kof;

            number++;

        }

        return number;
    }

}
