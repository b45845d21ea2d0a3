package com.selrenix.util.random;

import java.util.ArrayList;
import java.util.Random;

/**
 * Caches and returns a quick list of random ints in a given range.
 */
public class RandomSequence {

    // How many unique ranges do we cache?
    private static int MAX_CACHED = 10;
    private static ArrayList<RandomSequence> instances = new ArrayList<>();
    private static int nextIndex = 0;
    // How long is the sequence?
    private static int SEQUENCE_LENGTH = 100000;
    int[] values;

    // Current index into the sequence array
    int position = 0;

    int high;
    int low;

    public RandomSequence(int low, int high) {
        this.low = low;
        this.high = high;
        values = new int[SEQUENCE_LENGTH];
        Random random = new Random();
        // Width of the half-open range [low, high); low 5, high 8 gives 3, so values are 5, 6 or
        // 7.
        int range = -(low - this.high);
        for (int i = 0; i < SEQUENCE_LENGTH; i++) {
            // An empty range stores 0 for every entry, not low.
            if (range == 0) {
                values[i] = 0;
            } else {
                // nextInt throws if range is negative, so high must not be below low.
                values[i] = random.nextInt(range) + low;
            }
        }
    }

    /**
     * Get the next entry in the sequence.
     */
    public int next() {
        // Advances before reading, so the first call returns values[1] and values[0] is read only
        // after wrapping.
        position++;
        if (position >= SEQUENCE_LENGTH) {
            position = 0;
        }
        return values[position];
    }

    /**
     * Get a RandomSequence for the given range.
     */
    public static RandomSequence getInstance(int low, int high) {
        for (RandomSequence seq : instances) {
            if (seq.low == low && seq.high == high) {
                return seq;
            }
        }

        // Cache slots are reused round-robin, oldest replaced first.
        if (nextIndex >= MAX_CACHED) {
            nextIndex = 0;
        }
        if (instances.size() <= nextIndex) {
            instances.add(new RandomSequence(low, high));
        } else {
            instances.set(nextIndex, new RandomSequence(low, high));
        }
        nextIndex++;
        // nextIndex was already advanced, so the slot just filled is nextIndex - 1.
        return instances.get(nextIndex - 1);
    }
}
