package max;

import org.koin.core.instance.SingleInstanceFactory;

/**
 * The Koin factory of one singleton definition (org.koin.core.instance.SingleInstanceFactory).
 */
public final class vq4 {
    public final SingleInstanceFactory<?> factory;

    public vq4(SingleInstanceFactory<?> factory) {
        this.factory = factory;
    }
}
