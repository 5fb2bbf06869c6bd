/*
 * Gson adapter for java.util.Date that reads with several DateFormats and writes with the first.
 * The formats are the US medium date-time style, the default locale's medium style when that
 * locale is not US, and on Java 9 or later a pre-Java 9 US format; reading tries them in that
 * order, then ISO 8601. Reads and writes lock the adapter because DateFormat instances are not
 * thread-safe.
 */
package max;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returns null for any other raw type so Gson keeps searching its other factories;
            // each match gets a new adapter.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    };
    public final ArrayList<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersion.isJava9OrLater()) {
            this.formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(2, 2));
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Token 9 is a JSON null; anything else is read as a date string.
        if (in.peek() != JsonToken.NULL) {
            String date = in.nextString();
            synchronized (this) {
                for (DateFormat dateFormat : formats) {
                    // The first format that parses wins; a ParseException only moves on to the
                    // next one.
                    try {
                        return dateFormat.parse(date);
                    } catch (ParseException e) {
                    }
                }
                try {
                    return ISO8601Utils.parse(date, new ParsePosition(0));
                } catch (ParseException e2) {
                    // The exception carries the unparsed string and the ISO 8601 error.
                    throw new JsonSyntaxException(date, e2);
                }
            }
        }
        in.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        synchronized (this) {
            if (date == null) {
                out.nullValue();
            } else {
                // Always writes with formats.get(0), the US format, whatever the default locale,
                // so the output matches the first format tried on read.
                out.value(formats.get(0).format(date));
            }
        }
    }
}
