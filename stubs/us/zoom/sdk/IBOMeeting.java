// Stand-in for the meeting SDK's public IBOMeeting, which the SDK's host library provides: one breakout room as the SDK's API shows it.
package us.zoom.sdk;

import java.util.List;

public interface IBOMeeting {
    String getBoId();

    String getBoName();

    List<String> getBoUserList();
}
