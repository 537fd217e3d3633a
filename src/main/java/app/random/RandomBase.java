/*
 * Implements RandomSource by delegating each draw to the java.util.Random returned by random(),
 * which is called again for every draw.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {

    public abstract Random random();
    @Override
    public int nextIntMixed(int bound) {
        return RandomUtils.mix(random().nextInt(), bound);
    }

    @Override
    public int nextInt2() {
        return random().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        // Random.nextInt(bound) returns 0 to bound-1 and throws IllegalArgumentException when
        // bound is not positive.
        return random().nextInt(bound);
    }

    @Override
    public long nextLong2() {
        return random().nextLong();
    }
}
