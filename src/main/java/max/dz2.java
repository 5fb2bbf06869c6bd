package max;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builders under their machine name: P is mapOf, Q is mutableMapOf (entries in the
 * order given, a later key replacing an earlier one). They take kotlin.Pair or its machine-named
 * form sp3.
 */
public final class dz2 {
    private dz2() {
    }

    public static Map P(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map P(sp3[] pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    public static Map Q(Pair[] pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static Map Q(sp3[] pairs) {
        return MapsKt.mutableMapOf(toPairs(pairs));
    }

    private static Pair[] toPairs(sp3[] pairs) {
        Pair[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = pairs[i].toPair();
        }
        return result;
    }
}
