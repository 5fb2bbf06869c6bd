/*
 * Produces the label for one delivery report row: the recipient's name, or the number when the
 * name is null or empty.
 */
package max;

import android.database.Cursor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** A delivery report's recipient as the list shows it: the name, else the number. */
public final class DeliveryReportRecipient extends Lambda implements Function2 {
    public final MessageListAdapter adapter;
    public final Cursor reportCursor;

    /**
     * The continuation is not kept; the body reads only the cursor, which must already sit on the
     * report's row when invoked.
     */
    public DeliveryReportRecipient(MessageListAdapter adapter, Cursor reportCursor, Continuation<?> continuation) {
        super(2);
        this.adapter = adapter;
        this.reportCursor = reportCursor;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Cursor cursor = this.reportCursor;
        // getColumnIndexOrThrow throws if the cursor has no "name" column.
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        if (name != null && !name.isEmpty()) {
            return name;
        }
        String number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
        // A null number gives an empty string, so the result is never null; for example, name ""
        // and number null yield "".
        return number != null ? number : "";
    }
}
