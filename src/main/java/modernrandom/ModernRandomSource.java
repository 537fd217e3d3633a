package modernrandom;

import app.random.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Random numbers from the platform's {@link ThreadLocalRandom}. */
public final class ModernRandomSource extends RandomBase {

    @Override
    public Random random() {
        return ThreadLocalRandom.current();
    }
}
