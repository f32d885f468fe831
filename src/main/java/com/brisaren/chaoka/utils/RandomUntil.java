package com.brisaren.chaoka.utils;

import java.util.Random;

/**
 * Random numbers for cache-busting query strings and upload file names.
 */
public class RandomUntil {
    private static final Random random = new Random();

    /**
     * A number from 0 to max.
     */
    public static int getNum(int max) {
        return random.nextInt(max + 1);
    }

    /**
     * A number from min to max.
     */
    public static int getNum(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
