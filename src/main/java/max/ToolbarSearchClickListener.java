package max;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cysadex.main.frontend.MainActivity;

/**
 * The main toolbar's search button (kind 0): swaps the toolbar, bottom navigation and action
 * button for the contacts search bar, and opens the keyboard on it.
 */
public final class ToolbarSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ToolbarSearchClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LOG.userAction("Clicked 'Search'");
        activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.toolbar).setVisibility(View.GONE);
        activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.bottomNavigation).setVisibility(View.GONE);
        activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.activityMainFab).setVisibility(View.GONE);
        activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.contactsSearchToolbar).setVisibility(View.VISIBLE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View editText = activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.contactsSearchEditText);
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        // The open tab's list follows the search box from now on (hideContactsSearch turns it off).
        android.view.View pager = activity.findViewById(com.cysadex.cp.SonicNet_724.R.id.activityMainViewPager);
        if (pager instanceof androidx.viewpager.widget.ViewPager && ((androidx.viewpager.widget.ViewPager) pager).getAdapter() instanceof TabPagerAdapter) {
            TabFragment tab = ((TabPagerAdapter) ((androidx.viewpager.widget.ViewPager) pager).getAdapter()).getFragment(TabFragment.class);
            if (tab != null) {
                tab.setSearchMode(true);
            }
        }
    }

    private static final Logger2 LOG = new Logger2(ToolbarSearchClickListener.class);
}
