/*
 * Transforms one value per step of Iteration.iterate; an IOException aborts the whole iteration.
 */
package app.iterate;

import java.io.IOException;

public interface Mapper {

    Object apply(Object value) throws IOException;
}
