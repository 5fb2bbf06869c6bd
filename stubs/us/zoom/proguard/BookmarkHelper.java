// Stand-in for the meeting SDK's BookmarkHelper, which the host provides: bookmark lists stored under a key ("bookmarks" the old local list, "bookmarks_net" the server's), kept in memory.
package us.zoom.proguard;

import com.belrozo.videobox.view.bookmark.BookmarkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookmarkHelper {
    private static final Map<String, ArrayList<BookmarkItem>> LISTS = new HashMap<>();

    public static synchronized void saveBookmarks(String key, ArrayList<BookmarkItem> bookmarks) {
        if (bookmarks == null) {
            LISTS.remove(key);
        } else {
            LISTS.put(key, new ArrayList<>(bookmarks));
        }
    }

    /** The list stored under the key, or null when there is none. */
    public static synchronized ArrayList<BookmarkItem> loadBookmarks(String key) {
        ArrayList<BookmarkItem> list = LISTS.get(key);
        return list == null ? null : new ArrayList<>(list);
    }

    /** The server's list followed by the old local one. */
    public static synchronized ArrayList<BookmarkItem> getAllBookmarks() {
        ArrayList<BookmarkItem> all = new ArrayList<>();
        ArrayList<BookmarkItem> net = LISTS.get("bookmarks_net");
        ArrayList<BookmarkItem> old = LISTS.get("bookmarks");
        if (net != null) {
            all.addAll(net);
        }
        if (old != null) {
            all.addAll(old);
        }
        return all;
    }
}
