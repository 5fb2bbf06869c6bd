package max;

import android.app.Activity;
import android.view.View;

/**
 * Holds the activity a screen's views belong to and the banner shown at its top. The banner's
 * close button hides it and tells bannerListener (ClickHandler2 kind 3); its back button finishes
 * the screen as back does (ClickHandler3 kind 2).
 */
public class ActivityHolderAdapter {

    /** Told when the user closes the banner. */
    public interface BannerListener {
        void onBannerClosed();
    }

    public final Activity activity;
    public View banner;
    public BannerListener bannerListener;

    public ActivityHolderAdapter(Activity activity, View banner, BannerListener bannerListener) {
        this.activity = activity;
        this.banner = banner;
        this.bannerListener = bannerListener;
    }
}
