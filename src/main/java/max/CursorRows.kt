package max

import android.database.Cursor

/** Each row of the cursor made into a value, in order; the cursor is closed. A null cursor gives no rows. */
inline fun <T> Cursor?.mapRows(transform: (Cursor) -> T): List<T> {
    if (this == null) {
        return emptyList()
    }
    return use { cursor ->
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(transform(cursor))
        }
        rows
    }
}
