package max;

/** Single shared value whose string form is "kotlin.Unit". */
public final class UnitValue {
    /**
     * The fixed text matches the string form of Kotlin's Unit object.
     */
    @Override
    public final String toString() {
        return "kotlin.Unit";
    }

    public static final UnitValue INSTANCE = new UnitValue();
}
