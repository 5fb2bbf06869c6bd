// Stand-in for the meeting SDK's ZMBuddySyncInstance, which the host provides: the synced messenger contacts by jid.
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.util.HashMap;
import java.util.Map;

public class ZMBuddySyncInstance {
    private static final ZMBuddySyncInstance INSTANCE = new ZMBuddySyncInstance();
    private final Map<String, IMAddrBookItem> buddies = new HashMap<>();

    public static ZMBuddySyncInstance getInsatance() {
        return INSTANCE;
    }

    public synchronized void putBuddy(IMAddrBookItem item) {
        buddies.put(item.getJid(), item);
    }

    public synchronized IMAddrBookItem getBuddyByJid(String jid) {
        return jid == null ? null : buddies.get(jid);
    }
}
