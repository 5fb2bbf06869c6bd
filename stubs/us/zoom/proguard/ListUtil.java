// Stand-in for the meeting SDK's ListUtil, which the host provides: null-safe collection checks for the SDK parts in this repo.
package us.zoom.proguard;

import java.util.Collection;

public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
