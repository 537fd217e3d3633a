package app.random;

public final class RandomUtils {

    private RandomUtils() {
    }

    /** The upper {@code bitCount} bits of {@code value}, moved down to the lowest bits; 0 when bitCount is 0. */
    public static int mix(int value, int bitCount) {
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
