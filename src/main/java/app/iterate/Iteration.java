/*
 * Repeatedly maps a value and combines it into the next input, returning the last mapped result.
 */
package app.iterate;

import java.io.IOException;

public abstract class Iteration {

    public static Object iterate(
            int maxIterations,
            Object initialInput,
            Mapper mapper,
            Combiner combiner) throws IOException {

        // Non-positive counts still run the mapper once, without calling the combiner.
        if (maxIterations < 1) {
            return mapper.apply(initialInput);
        }

        Object current = initialInput;
        Object mapped;

        // With 3 the mapper runs at most three times, and a null from combine stops early; only
        // mapped is returned, never the combined value.
        do {
            mapped = mapper.apply(current);
            current = combiner.combine(current, mapped);
        } while (current != null && --maxIterations >= 1);

        return mapped;
    }
}
