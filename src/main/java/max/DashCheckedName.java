/*
 * A DNS label type that adds a check for a name starting or ending with a dash.
 */
package max;

public final class DashCheckedName extends org.minidns.dnslabel.NonLdhLabel {
    public DashCheckedName(String name) {
        super(name);
    }

    /**
     * Returns true when the first or last character is '-', as in "-abc" or "abc-", and false for
     * "a-b". An empty name returns false before charAt could throw.
     */
    public static boolean hasEdgeDash(String name) {
        if (name.isEmpty()) {
            return false;
        }
        if (name.charAt(0) == '-' || name.charAt(name.length() - 1) == '-') {
            return true;
        }
        return false;
    }
}
