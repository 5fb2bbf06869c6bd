/*
 * Holds JsonReader options for matching the keys "nm", "hd" and "it".
 */
package max;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonNameOptions {
    public static final JsonReader.Options names = JsonReader.Options.of("nm", "hd", "it");
}
