/*
 * View binding for the share toggle tip layout. inflate builds the view tree, and bind checks for
 * the panelTipContent child before returning an object whose fields hold the root and that child.
 * The root view is stored twice, as rootView and as contentLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DashboardShareToggleTipBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout panelTipContent;

    /**
     * The same root layout arrives as the first and third argument, so contentLayout and getRoot
     * return one view.
     */
    private DashboardShareToggleTipBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.panelTipContent = relativeLayout2;
        this.contentLayout = relativeLayout3;
    }

    @Override // max.BindingRoot
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DashboardShareToggleTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so bind always gets
     * the new layout root; z true with a null viewGroup fails on addView.
     */
    public static DashboardShareToggleTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_dashboard_share_toggle_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A view lacking panelTipContent throws NullPointerException naming that id, and the view
     * itself must be a RelativeLayout or the cast fails.
     */
    public static DashboardShareToggleTipBinding bind(View view) {
        int i = R.id.panelTipContent;
        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout2 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            return new DashboardShareToggleTipBinding(relativeLayout, relativeLayout2, relativeLayout);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
