// Stand-in for the meeting SDK's ZoomChatSession, which the host provides: records local deletions and auto-download requests for one session.
package com.belrozo.videobox.ptapp.mm;

import us.zoom.proguard.HostCallLog;

import java.util.ArrayList;
import java.util.List;

public class ZoomChatSession {
    private final String sessionId;
    private final List<String> deletedMessages = new ArrayList<>();
    private final List<String> autoDownloads = new ArrayList<>();

    public ZoomChatSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public synchronized boolean deleteLocalMessage(String messageId) {
        deletedMessages.add(messageId);
        return true;
    }

    public synchronized List<String> getDeletedMessages() {
        return new ArrayList<>(deletedMessages);
    }

    public synchronized void checkAutoDownloadForMessage(String messageId) {
        autoDownloads.add(messageId);
    }
    public ZoomMessage getMessageById(java.lang.String a0) {
        HostCallLog.record("ZoomChatSession.getMessageById", a0);
        return null;
    }
}
