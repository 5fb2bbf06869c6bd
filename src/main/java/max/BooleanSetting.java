/*
 * Adds a boolean value to an App Center typed property. It reads and writes the value under the
 * JSON key "value" after the inherited fields, reports its type as "boolean", and folds the value
 * into equality and hashing, so two settings match only when their inherited fields and their
 * value all match.
 */
package max;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class BooleanSetting
extends com.microsoft.appcenter.ingestion.models.properties.TypedProperty {
    public boolean value;

    @Override
    public final void read(JSONObject jSONObject) throws JSONException {
        super.read(jSONObject);
        this.value = jSONObject.getBoolean("value");
    }

    @Override
    public final void write(JSONStringer jSONStringer) throws JSONException {
        super.write(jSONStringer);
        jSONStringer.key("value").value(this.value);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Compares exact classes, so another TypedProperty subtype with the same inherited
            // fields is never equal.
            if (BooleanSetting.class != object.getClass()) {
                return false;
            }
            if (!super.equals(object)) {
                return false;
            }
            if (this.value != ((BooleanSetting) object).value) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getType() {
        return "boolean";
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode();
        // true counts as 1 and false as 0, so two settings that differ only in value hash to
        // n*31+1 and n*31.
        int n2 = this.value ? 1 : 0;
        return n * 31 + n2;
    }
}
