/*
 * Turns a FormatKey into its string form through a single method.
 */
package max;

public interface KeyFormatter {
    public String format(FormatKey key);
}
