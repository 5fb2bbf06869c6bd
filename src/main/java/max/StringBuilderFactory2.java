package max;

/** Builds a file name from a base name, a number and an extension: ("a", -1, ".txt") gives "a-1.txt". */
public final class StringBuilderFactory2 {
    private StringBuilderFactory2() {
    }

    public static String build(String name, int number, String extension) {
        return name + number + extension;
    }
}
