package max;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.HashMap;

/**
 * A cursor of chat rows whose address columns can also be read as display names: getResolved gives
 * the name of the address in a column, or null when it has none (the raw address is shown then).
 */
public class ResolvedCursor extends CursorWrapper {
    public final ImHelper settings;
    private final HashMap<String, String> names = new HashMap<>();

    public ResolvedCursor(Cursor cursor, ImHelper settings) {
        super(cursor);
        this.settings = settings;
    }

    public Object getResolved(int column) {
        String address = getString(column);
        if (address == null) {
            return null;
        }
        if (names.containsKey(address)) {
            return names.get(address);
        }
        String name = settings.resolveDisplayName(address);
        if (name != null && name.equals(address)) {
            name = null;
        }
        names.put(address, name);
        return name;
    }
}
