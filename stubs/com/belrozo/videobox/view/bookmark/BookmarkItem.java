// Stand-in for the meeting SDK's BookmarkItem, which the host provides: a bookmark (name and URL); valid when it has a URL.
package com.belrozo.videobox.view.bookmark;

import java.io.Serializable;

public class BookmarkItem implements Serializable {
    private final String itemName;
    private final String itemUrl;

    public BookmarkItem(String itemName, String itemUrl) {
        this.itemName = itemName;
        this.itemUrl = itemUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public boolean isValid() {
        return itemUrl != null && !itemUrl.trim().isEmpty();
    }
}
