/*
 * Toggles the light navigation bar appearance on the window's decor view.
 */
package max;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class TranslucentStatusBarHelper
        extends TranslucentStatusBarBase {

    public TranslucentStatusBarHelper(Window window, View decorView) {
        super(window, decorView);
    }

    @Override
    public final void setTranslucent(boolean makeTranslucent) {
        // The light flag takes effect only when the window draws its system bar backgrounds and
        // the navigation bar is not translucent, so those window flags are set first; turning it
        // off clears only the light bit and leaves the window flags as they are.
        if (makeTranslucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | decorView.getSystemUiVisibility());
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
