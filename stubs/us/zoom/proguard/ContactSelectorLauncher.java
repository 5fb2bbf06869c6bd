// Stand-in for the meeting SDK's tablet contact picker launcher, which the host provides: keeps the last request (fragment manager, parameters, result target) it was given.
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MMSelectContactsActivity;

public class ContactSelectorLauncher {
    private static MMSelectContactsActivity.SelectContactsParamter lastRequest;
    private static String lastResultTarget;
    private static int lastRequestCode;

    public static synchronized void show(FragmentManager manager, MMSelectContactsActivity.SelectContactsParamter parameter, Bundle extras, String resultTargetTag, int requestCode) {
        lastRequest = parameter;
        lastResultTarget = resultTargetTag;
        lastRequestCode = requestCode;
    }

    public static synchronized MMSelectContactsActivity.SelectContactsParamter getLastRequest() {
        return lastRequest;
    }

    public static synchronized String getLastResultTarget() {
        return lastResultTarget;
    }

    public static synchronized int getLastRequestCode() {
        return lastRequestCode;
    }
}
