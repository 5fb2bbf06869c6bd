package max;

import android.database.Cursor;
import android.database.CursorWrapper;

import kotlin.jvm.functions.Function1;

/**
 * A list's cursor that also gives, for its current row, what the row is shown with besides its
 * columns (for the message lists: the far end's contact and the message body's download). The
 * augment of each row is worked out once.
 */
public final class AugmentedCursor extends CursorWrapper {
    private final Function1<Cursor, Object> augmenter;
    private final java.util.HashMap<Integer, Object> augments = new java.util.HashMap<>();

    public AugmentedCursor(Cursor cursor, Function1<Cursor, Object> augmenter) {
        super(cursor);
        this.augmenter = augmenter;
    }

    /** The augment of the current row. */
    public final Object getAugment() {
        int position = getPosition();
        Object augment = this.augments.get(position);
        if (augment == null) {
            augment = this.augmenter.invoke(this);
            this.augments.put(position, augment);
        }
        return augment;
    }
}
