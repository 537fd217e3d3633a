package app.random;

/** A source of random numbers. */
public abstract class RandomSource {

    /** An int whose lowest {@code bitCount} bits are random and the others zero. */
    public abstract int nextIntMixed(int bitCount);

    public abstract int nextInt2();

    /** An int in [0, bound). */
    public abstract int nextIntBounded(int bound);

    public abstract long nextLong2();
}
