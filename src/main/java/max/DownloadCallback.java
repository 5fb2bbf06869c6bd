/*
 * Carries a download's context into a ResultCallback. On a successful result it resolves the file
 * through the adapter's file store and passes the request, resolved file and stored strings to
 * forwardMessage with the tracker; a failed result does nothing.
 */
package max;

import java.io.File;

public final class DownloadCallback implements ResultCallback {
    public final String category;
    public final String description;
    public final DownloadRequest source;
    public final MessageListAdapter store;
    public final EventTracker tracker;
    public final String title;
    public final File file;

    /**
     * The constructor takes category before description, but onResult passes description before
     * category to forwardMessage, so the two are easy to swap when editing either call.
     */
    public DownloadCallback(MessageListAdapter loader, File file, DownloadRequest item, String name, String category, String description, EventTracker tracker) {
        this.store = loader;
        this.file = file;
        this.source = item;
        this.title = name;
        this.description = description;
        this.category = category;
        this.tracker = tracker;
    }

    @Override // max.ResultCallback
    public final void onResult(boolean success) {
        MessageListAdapter loader = this.store;
        File file = this.file;
        DownloadRequest source = this.source;
        String title = this.title;
        String description = this.description;
        String category = this.category;
        EventTracker tracker = this.tracker;
        if (success) {
            loader.forwardMessage(source, loader.getFileStore().resolve(file), title, description, category, tracker);
        }
    }
}
