package max;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends t2 {

    @Override
    public final int d(int from, int until) {
        // from is inclusive and until exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random e() {
        // The returned Random belongs to the calling thread and shouldn't be passed to other
        // threads.
        return ThreadLocalRandom.current();
    }
}
