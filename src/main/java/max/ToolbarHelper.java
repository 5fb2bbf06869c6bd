package max;

import androidx.appcompat.app.ActionBar;

/**
 * The action bar of a BaseCompatActivity: the appcompat ActionBar that the activity's delegate
 * made from its toolbar, with the calls the app makes on it.
 */
public final class ToolbarHelper {
    public final ActionBar actionBar;

    public ToolbarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the home button as an "up" arrow. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * Whether the action bar shows the window (activity) title. MaxToolbar turns this off so the
     * title it sets on the toolbar is not replaced by the activity's label.
     */
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setTitle(int resId) {
        actionBar.setTitle(resId);
    }

    public CharSequence getTitle() {
        return actionBar.getTitle();
    }

    public void show() {
        actionBar.show();
    }

    public void hide() {
        actionBar.hide();
    }

    /** Clears a title a screen set, so the toolbar's own title shows. */
    public void resetTitle() {
        if (actionBar != null) {
            actionBar.setTitle(null);
        }
    }

    public void resetSubtitle() {
        if (actionBar != null) {
            actionBar.setSubtitle(null);
        }
    }

    /** Takes away the up (back) navigation a screen set. */
    public void resetNavigation() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }
}
