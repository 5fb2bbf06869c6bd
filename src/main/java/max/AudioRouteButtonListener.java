package max;

import android.view.View;
import android.widget.PopupMenu;
import java.util.List;

/**
 * The in-call audio route button (shown when more than earpiece and speaker are available, e.g.
 * a Bluetooth headset): offers the available routes in a menu and switches to the one picked.
 */
public final class AudioRouteButtonListener implements View.OnClickListener {

    public final InCallButtonController controller;
    public final int kind;

    public AudioRouteButtonListener(InCallButtonController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final AudioRouteManager manager = controller.activity.getAudioRouteManager();
        final List<AudioRoute> routes = manager.availableRoutes();
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        for (int i = 0; i < routes.size(); i++) {
            menu.getMenu().add(0, i, i, routes.get(i).name());
        }
        menu.setOnMenuItemClickListener(item -> {
            AudioRoute oldRoute = manager.currentRoute;
            AudioRoute newRoute = routes.get(item.getItemId());
            CallAnalytics.trackAudioRouteChanged(controller.activity.getAnalytics().tracker, controller.activity.getPageId(),
                    oldRoute != null ? oldRoute.analyticsName : null, newRoute.analyticsName);
            manager.setRoute(newRoute);
            return true;
        });
        menu.show();
    }
}
