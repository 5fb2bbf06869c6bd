package max;

import com.cysadex.emergencycalling.frontend.EmergencyCallingActivity;

/**
 * Names the emergency calling screen as the one a location permission request was made for; the
 * answer reaches the screen through its LocationPermissionsHelper.
 */
public final class LocationPermissionCallback {
    public final EmergencyCallingActivity activity;

    public LocationPermissionCallback(EmergencyCallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "emergency calling screen";
    }
}
