package max;

import java.util.LinkedHashMap;

/**
 * The attributes of one analytics event, by name, in the order added; values are sent as their
 * text. A Map, so it goes wherever event properties do (Analytics2.track).
 */
public final class EventAttributes extends LinkedHashMap<String, Object> {

    /** Adds (or replaces) one attribute. */
    public void add(String name, Object value) {
        put(name, value);
    }
}
