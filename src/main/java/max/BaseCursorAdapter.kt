package max

import android.content.Context
import android.database.Cursor
import android.widget.AdapterView
import androidx.cursoradapter.widget.CursorAdapter

/**
 * The base of the message and chat lists' adapters: a CursorAdapter whose cursor a loader hands
 * over (setCursor; the old cursor is closed), and which tells a list's header rows apart.
 */
abstract class BaseCursorAdapter(context: Context?, cursor: Cursor?, flags: Int) : CursorAdapter(context, cursor, flags) {

    /** Shows this cursor's rows (null: none); the previous cursor is closed. */
    fun setCursor(cursor: Cursor?) {
        changeCursor(cursor)
    }

    /** Whether the menu is for one of the list's header rows (a header's id is -1). */
    fun isHeader(menuInfo: AdapterView.AdapterContextMenuInfo): Boolean = menuInfo.id == -1L

    /** The cursor the rows are bound from (the one last set), for subclasses reading its position. */
    @JvmField
    protected var listCursor: Cursor? = cursor

    override fun swapCursor(newCursor: Cursor?): Cursor? {
        val old = super.swapCursor(newCursor)
        listCursor = newCursor
        return old
    }
}

/** A list adapter told while its list scrolls, so it can hold back work that would stutter. */
interface ScrollAware {
    fun setScrolling(pauseRequested: Boolean)
}
