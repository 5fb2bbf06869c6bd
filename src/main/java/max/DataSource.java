package max;

import java.util.Collection;
import java.util.Objects;

public interface DataSource {
    Collection<kn0> query(ru0 queryParams, bm1<? super bd3, Boolean> function1);

    y40 subscribe(bd3 dataItem, uu2 queryOptions);

    final class Defaults {
        // Fills in the arguments whose bits are set in mask with their default values
        public static Collection query(DataSource source, ru0 queryParams, bm1 predicate, int mask, Object unused) {
            // Bit 1 replaces queryParams with ru0.m, and bit 2 replaces the predicate with
            // m53.a.b. For example, mask 3 replaces both. The last argument is ignored.
            if ((mask & 1) != 0) {
                queryParams = ru0.m;
            }
            bm1 filter;
            if ((mask & 2) != 0) {
                Objects.requireNonNull(m53.a_4);
                filter = m53.a.b;
            } else {
                filter = predicate;
            }
            return source.query(queryParams, filter);
        }
    }
}
