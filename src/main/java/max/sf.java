package max;

/** Kotlin's array helpers under their machine name: I0 is joinToString() (", " between items). */
public final class sf {
    private sf() {
    }

    public static String I0(Object[] items) {
        if (items == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(items[i]);
        }
        return text.toString();
    }
}
