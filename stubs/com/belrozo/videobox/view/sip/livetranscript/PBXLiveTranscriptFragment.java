// Stand-in for the meeting SDK's PBXLiveTranscriptFragment, which the host provides: the live transcript page of a phone call. m() is its dialog button handler: here it closes the dialog.
package com.belrozo.videobox.view.sip.livetranscript;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public class PBXLiveTranscriptFragment extends Fragment {

    public static void m(PBXLiveTranscriptFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public us.zoom.proguard.TranscriptEvent lastEvent;

    public static void onTranscriptEvent(PBXLiveTranscriptFragment fragment, us.zoom.proguard.TranscriptEvent event) {
        fragment.lastEvent = event;
    }
}
