package max;

import android.content.ContentValues;

/**
 * Changes to the mailbox row (MailboxStore) made a few at a time: getValues shows the row with the
 * changes so far, update adds changes, commit writes them.
 */
public final class MailboxEditor {
    private final MailboxStore store;
    private ContentValues values;

    public MailboxEditor(MailboxStore store) {
        this.store = store;
    }

    /** The mailbox row with the changes not yet committed, or null when there is no row. */
    public ContentValues getValues() {
        if (values == null) {
            values = store.load();
        }
        return values == null ? null : new ContentValues(values);
    }

    public void update(ContentValues changes) {
        if (getValues() != null) {
            values.putAll(changes);
        }
    }

    public void commit() {
        if (values != null) {
            store.save(values);
        }
    }
}
