package max;

/**
 * The direction code of a call in end-of-call analytics: 1 incoming (answered), 2 outgoing,
 * 3 missed.
 */
public final class CallDirection {
    private CallDirection() {
    }

    public static String label(int direction) {
        switch (direction) {
            case 1:
                return "in";
            case 2:
                return "out";
            default:
                return "missed";
        }
    }
}
