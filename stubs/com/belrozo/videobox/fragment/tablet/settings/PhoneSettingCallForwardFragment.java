// Stand-in for the meeting SDK's PhoneSettingCallForwardFragment, which the host provides: the tablet call-forward settings page. It keeps the forward values its observers hand it: r() the one of kind 0, q() the others; v() runs a confirmed action.
package com.belrozo.videobox.fragment.tablet.settings;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.qc;

public class PhoneSettingCallForwardFragment extends Fragment {
    private qc primaryForward;
    private qc otherForward;

    public static void r(PhoneSettingCallForwardFragment fragment, qc value) {
        fragment.primaryForward = value;
    }

    public static void q(PhoneSettingCallForwardFragment fragment, qc value) {
        fragment.otherForward = value;
    }

    /** A button of its confirmation dialog: runs the confirmed action. */
    public static void v(max.NoArgFunction action, android.content.DialogInterface dialog, int which) {
        action.invoke();
    }

    public qc getPrimaryForward() {
        return primaryForward;
    }

    public qc getOtherForward() {
        return otherForward;
    }
}
