// Stand-in for the meeting SDK's MMSelectContactsActivity, which the host provides: the contact picker. It keeps the last request it was given; picking is the host's screen.
package com.belrozo.videobox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public class MMSelectContactsActivity {
    public static class SelectContactsParamter implements Serializable {
        public ArrayList<String> preSelectedItems;
        public ArrayList<String> preShownSpanItems;
        public String btnOkText;
        public boolean mFilterZoomRooms;
        public boolean mableToDeselectPreSelected;
        public boolean isContainsAllInGroup;
        public String groupId;
    }

    private static SelectContactsParamter lastRequest;
    private static int lastRequestCode;

    public static void show(Fragment from, SelectContactsParamter parameter, int requestCode, Bundle extras) {
        synchronized (MMSelectContactsActivity.class) {
            lastRequest = parameter;
            lastRequestCode = requestCode;
        }
    }

    public static synchronized SelectContactsParamter getLastRequest() {
        return lastRequest;
    }

    public static synchronized int getLastRequestCode() {
        return lastRequestCode;
    }
}
