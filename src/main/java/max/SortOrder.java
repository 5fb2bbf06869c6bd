/*
 * Five shared comparators over different element types, chosen by the int kind. Each case casts
 * both arguments to its own type, so each comparator may only sort elements of that type.
 */
package max;

import java.util.Comparator;

public final class SortOrder implements Comparator {
    public static final SortOrder BY_CODE = new SortOrder(0);
    public static final SortOrder BY_COUNT_DESC = new SortOrder(1);
    public static final SortOrder BY_X = new SortOrder(2);
    public static final SortOrder BY_HANDLE = new SortOrder(3);
    public static final SortOrder BY_TIME = new SortOrder(4);
    public final int kind;

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: // BY_CODE
                return id4.b(((id4.a) a).a.c, ((id4.a) b).a.c);
            case 1: // BY_COUNT_DESC
                // The arguments are swapped so that larger counts sort first.
                return Integer.compare(((ty.a) b).b, ((ty.a) a).b);
            case 2: // BY_X
                // Also descending, by x, because b's value comes first.
                return ((ph1) b).x - ((ph1) a).x;
            case 3: // BY_HANDLE
                return ((os0.h) null).e((os0.h) a, (os0.h) b);
            case 4: // BY_TIME
            // Any kind outside 0 to 3 falls through to this ascending comparison by t.
            default:
                return ((ga2) a).t - ((ga2) b).t;
        }
    }

    public SortOrder(int kind) {
        this.kind = kind;
    }
}
