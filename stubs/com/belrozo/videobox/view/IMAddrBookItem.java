// Stand-in for the meeting SDK's IMAddrBookItem, which the host provides: a contact of the messenger's address book.
package com.belrozo.videobox.view;

import java.io.Serializable;

public class IMAddrBookItem implements Serializable {
    private final String jid;
    private final String screenName;

    public IMAddrBookItem(String jid, String screenName) {
        this.jid = jid;
        this.screenName = screenName;
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public static IMAddrBookItem fromZoomBuddy(com.belrozo.videobox.ptapp.mm.ZoomBuddy buddy) {
        return buddy == null ? null : new IMAddrBookItem(buddy.getJid(), buddy.getScreenName());
    }
}
