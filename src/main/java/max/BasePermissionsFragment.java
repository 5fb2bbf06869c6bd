/*
 * Base screen that checks and requests the CameraPermission.group permissions through a
 * PermissionChecker. Each answer arriving in onPermissionResult is routed to onSessionChanged,
 * which calls onPermissionsGranted only when every permission was approved. The hook methods have
 * empty bodies for subclasses to override. hasPermissions and requestMissingPermissions just
 * forward to the whole-group variants.
 */
package max;

import java.util.LinkedHashMap;
import org.koin.core.component.KoinComponent;

public abstract class BasePermissionsFragment extends BaseLockActivity implements SettingsRefreshListener, KoinComponent {
    static {
        new Logger2(BasePermissionsFragment.class);
    }

    public BasePermissionsFragment() {
        super();
        new LinkedHashMap<>();
    }

    public void onPermissionsGranted() {
    }

    /** The app's analytics. */
    public Analytics2 getAnalytics() {
        // Each call performs a fresh lookup of Analytics2 in the root scope of this component's
        // Koin container.
        return (Analytics2) getKoin().getScopeRegistry().getRootScope()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
    }

    /** The permissions a screen asked for were answered; allOK when all were granted. */
    public void onPermissionsResult(boolean allOK) {
    }

    @Override
    public void onSessionChanged(boolean proceed) {
        // The flag is set before the grant hook runs, so a subclass's onPermissionsGranted already
        // sees it set.
        setPermissionRequestPending(true);
        if (proceed) {
            onPermissionsGranted();
        }
    }

    public final void requestAllPermissions(PermissionChecker permissionChecker) {
        // Clears the pending flag before asking; it is only set again when an answer comes back
        // through onPermissionResult and onSessionChanged.
        setPermissionRequestPending(false);
        PermissionChecker.LOG.log("Request all permissions groups to be asked pre login", 4);
        CameraPermission.Group group = CameraPermission.group;
        PermissionChecker.requestPermissions$default(permissionChecker, this, group.getTypes(), group.getNames(), false, 8);
    }

    public void setPermissionRequestPending(boolean pending) {
    }

    @Override
    public void onSettingsRefresh(boolean forceRefresh) {
    }

    /** The answer to a permission request this screen's PermissionChecker made. */
    @Override
    public void onPermissionResult(boolean allPermissionsApproved) {
        onSessionChanged(allPermissionsApproved);
    }

    @Override
    public PermissionPrompt getRequiredPermission() {
        return null;
    }

    public final boolean hasAllPermissions(PermissionChecker permissionChecker) {
        // Asks the checker about the same group names that requestAllPermissions requests, so
        // check and request stay in step.
        return permissionChecker.hasPermissions(CameraPermission.group.getNames());
    }

    /** The screen this is, for analytics and permission answers; null when it names none. */
    public CallerType getScreen() {
        return null;
    }

    public final boolean hasPermissions(PermissionChecker permissionChecker) {
        return hasAllPermissions(permissionChecker);
    }

    public final void requestMissingPermissions(PermissionChecker permissionChecker) {
        requestAllPermissions(permissionChecker);
    }
}
