// Stand-in for the meeting SDK's BookmarkHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

import com.belrozo.videobox.view.bookmark.BookmarkItem;
import java.util.ArrayList;

public class BookmarkHelper {
    public static void saveBookmarks(java.lang.String a0, java.util.ArrayList<com.belrozo.videobox.view.bookmark.BookmarkItem> a1) {
        HostCallLog.record("BookmarkHelper.saveBookmarks", a0, a1);
    }

    public static ArrayList<BookmarkItem> loadBookmarks(java.lang.String a0) {
        HostCallLog.record("BookmarkHelper.loadBookmarks", a0);
        return null;
    }

    public static ArrayList<BookmarkItem> getAllBookmarks() {
        HostCallLog.record("BookmarkHelper.getAllBookmarks");
        return null;
    }
}
