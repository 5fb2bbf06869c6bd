// Stand-in for the meeting SDK's StringUtil, which the host provides: null-safe string checks for the SDK parts in this repo.
package us.zoom.proguard;

import java.util.Collection;
import java.util.Objects;

public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /** Same as isEmptyOrNull. */
    public static boolean j(String s) {
        return isEmptyOrNull(s);
    }

    /** True when the text is null or only whitespace. */
    public static boolean isEmptyText(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isSameString(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return Objects.equals(a, b);
    }

    /** Same as isSameString. */
    public static boolean b(String a, String b) {
        return isSameString(a, b);
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String join(Collection<String> items, String separator) {
        return items == null ? "" : String.join(separator, items);
    }
}
