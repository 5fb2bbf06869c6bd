// Stand-in for the meeting SDK's ContactsMatchHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.HostCallLog;

public class ContactsMatchHelper {
    private static final ContactsMatchHelper INSTANCE = new ContactsMatchHelper();

    public static ContactsMatchHelper getInstance() {
        return INSTANCE;
    }
    public void matchAllNumbers(android.content.Context a0) {
        HostCallLog.record("ContactsMatchHelper.matchAllNumbers", a0);
    }
}
