/*
 * Wraps a Pattern compiled once from a string, offering whole-input matching, limited splitting
 * and replace-all over CharSequence input; toString returns the source pattern.
 */
package max;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class RegexWrapper implements Serializable {

    public final Pattern pattern;

    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    public final List<String> split(CharSequence input, int limit) {
        StringsKt.requireNonNegativeLimit(limit);
        Matcher matcher = this.pattern.matcher(input);
        // A limit of 1, or input with no match, yields the whole input as the single element.
        if (limit == 1 || !matcher.find()) {
            return Collections.singletonList(input.toString());
        }
        ArrayList<String> result = new ArrayList<>(limit > 0 && limit <= 10 ? limit : 10);
        int lastIndex = 0;
        // With limit 0, maxSplits is -1 and the loop never breaks early. Example: limit 3 on
        // "a,b,c,d" split by "," breaks after "a" and "b", giving [a, b, c,d].
        int maxSplits = limit - 1;
        do {
            result.add(input.subSequence(lastIndex, matcher.start()).toString());
            lastIndex = matcher.end();
            if (maxSplits >= 0 && result.size() == maxSplits) {
                break;
            }
        } while (matcher.find());
        // The remainder after the last used match is always appended, even when empty, so trailing
        // empty pieces are kept.
        result.add(input.subSequence(lastIndex, input.length()).toString());
        return result;
    }

    public final String replaceMatches(CharSequence input, String replace) {
        String replaced = this.pattern.matcher(input).replaceAll(replace);
        return replaced;
    }

    public final String toString() {
        return this.pattern.toString();
    }

    public RegexWrapper(String input) {
        Pattern regex = Pattern.compile(input);
        this.pattern = regex;
    }
}
