/*
 * Returns a random int from 20 to 80 inclusive, via nextInt(61)+20.
 */
package org.mellevex.Pouya.Helper;

import java.util.Random;

public class RandomHelper {
    public static int getRandomNumber() {
        Random rand = new Random();
        return rand.nextInt(61) + 20;
    }
}
