package max;

/** kotlin.text.StringsKt as the developer settings call it: L = toIntOrNull. */
public final class iy4 {

    private iy4() {
    }

    public static Integer L(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }
}
