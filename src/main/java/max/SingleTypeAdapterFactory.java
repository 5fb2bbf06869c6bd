/*
 * Gson factory that returns one fixed adapter for exactly one TypeToken and null for every other
 * type, letting Gson try its remaining factories.
 */
package max;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final TypeToken type;

    public SingleTypeAdapterFactory(TypeToken typeToken, TypeAdapter typeAdapter) {
        this.type = typeToken;
        this.adapter = typeAdapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // TypeToken equality compares the full generic type, so a token for List<String> does not
        // match one for List<Integer>.
        if (typeToken.equals(this.type)) {
            return this.adapter;
        }
        return null;
    }
}
