// Stand-in for the meeting SDK's PTUI, which the host provides: only its network-connection listener, which the SDK parts in this repo are handed.
package com.belrozo.videobox.ptapp;

public class PTUI {
    public interface INetworkConnectionListener {
        void onProxySettingNotification(String proxyHost, int proxyPort);
    }
}
