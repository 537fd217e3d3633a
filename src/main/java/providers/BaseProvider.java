package providers;

import app.random.RandomBase;
import app.random.RandomSource;

import java.util.Random;

/** Platform services; subclasses pick better implementations where the platform has them. */
public class BaseProvider {

    /** A random source backed by one {@link Random} per thread. */
    public RandomSource getRandomSource() {
        return new RandomBase() {
            private final ThreadLocal<Random> perThread = new ThreadLocal<Random>() {
                @Override
                protected Random initialValue() {
                    return new Random();
                }
            };

            @Override
            public Random random() {
                return perThread.get();
            }
        };
    }
}
