/*
 * Handles a reminder row's play button by building a new PlayButtonListener for each click. It
 * passes the stored open listener, row, play listener and the flag 1, then forwards the click to
 * it.
 */
package max;

import android.view.View;

/** A collapsed reminder row's play button: expands the row, then plays the reminder. */
public final class ReminderPlayButtonListener implements View.OnClickListener {
    public final View.OnClickListener openListener;
    public final View row;
    public final PlaybackClickListener playListener;

    public ReminderPlayButtonListener(View.OnClickListener openListener, View row, PlaybackClickListener playListener) {
        this.openListener = openListener;
        this.row = row;
        this.playListener = playListener;
    }

    @Override
    public final void onClick(View view) {
        new PlayButtonListener(this.openListener, this.row, this.playListener, 1).onClick(view);
    }
}
