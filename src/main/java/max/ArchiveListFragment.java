package max;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.ContextMenu;
import android.widget.AdapterView;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The list of deleted messages (the mailbox's deleted folder, folder 2): messages moved there from
 * the inbox, which can be restored or deleted for good.
 */
public final class ArchiveListFragment extends MessageListFragment {
    public static final Logger2 LOG = new Logger2(ArchiveListFragment.class);

    @Override
    public int getFolderType() {
        return 2;
    }

    /** Deletes the message for good (it is purged from the deleted folder). */
    @Override
    public void deleteMessage(long id) {
        LOG.info("Purge deleted message (ID=" + id + ")");
        getNotifier().deleteItem(2, id);
        getNotifier().notifyChanged(2);
    }

    /** The deleted folder needs no sync of its own. */
    @Override
    public boolean applyContentValues(ContentValues values) {
        return false;
    }

    @Override
    public void refreshForType(int requestType) {
        getNotifier().requestRefresh(2, false);
    }

    /** Delete for good (id 1) and restore to the inbox (10). */
    @Override
    public void addMenuItems(ContextMenu menu, AdapterView.AdapterContextMenuInfo menuInfo, boolean isRestricted) {
        menu.add(0, 1, 0, getString(R.string.menu_delete_message));
        menu.add(0, 10, 0, getString(R.string.menu_restore_message));
    }

    @Override
    public Cursor getCursorData() {
        // Moved here (deleted 1) or by the server (0); those waiting to be purged (2) are gone.
        return getNotifier().getDatabase().query("messages", CursorColumns.PROJECTION, "folder=? AND deleted!=?", new String[]{"2", "2"}, null, null, "date DESC");
    }
}
