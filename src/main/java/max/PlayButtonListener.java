/*
 * Decides whether a play-button tap must first open its row: it reads the adapter's expanded
 * position through the shared PlaybackClickListener, clicks the row only when needed, and then
 * always passes the tap on to that listener.
 */
package max;

import android.view.View;

/**
 * A collapsed message row's play button (kind 1): expands the row through the row's click, then
 * plays the message.
 */
public final class PlayButtonListener implements View.OnClickListener {
    public final View.OnClickListener openListener;
    public final View row;
    public final PlaybackClickListener playListener;
    public final int kind;

    public PlayButtonListener(View.OnClickListener openListener, View row, PlaybackClickListener playListener, int kind) {
        this.openListener = openListener;
        this.row = row;
        this.playListener = playListener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.playListener.adapter;
        Integer expanded = adapter.expandedPosition;
        // A null expandedPosition means no row is open; the row is clicked only when the open row
        // is not this holder's playbackPosition, so an already open row is not clicked again.
        if (expanded == null || expanded.intValue() != this.playListener.holder.playbackPosition) {
            this.openListener.onClick(this.row);
        }
        this.playListener.onClick(view);
    }
}
