package max;

import kotlin.Unit;

/**
 * Holds the Unit that functions returning nothing give back.
 */
public final class hd5 {
    public static final Unit a = Unit.INSTANCE;

    private hd5() {
    }
}
