package app.iterate;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class IterationTest {

    @Test
    public void retriesUntilTheCombinerStopsOrTheLimitIsReached() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        Mapper attempt = value -> "attempt " + calls.incrementAndGet() + " with " + value;

        // the combiner asks for another try (a new input) twice, then stops with null
        Object result = Iteration.iterate(5, "a", attempt,
                (current, mapped) -> calls.get() < 3 ? current + "+" : null);
        assertEquals("attempt 3 with a++", result);
        assertEquals(3, calls.get());

        // never stopped by the combiner: exactly maxIterations attempts
        calls.set(0);
        Iteration.iterate(4, "b", attempt, (current, mapped) -> current);
        assertEquals(4, calls.get());
    }
}
