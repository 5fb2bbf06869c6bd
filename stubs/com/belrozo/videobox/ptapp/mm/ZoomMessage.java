// Stand-in for the meeting SDK's ZoomMessage, which the host provides: one chat message with the fields the SDK parts in this repo read.
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.List;

public class ZoomMessage {
    private final String groupID;
    private final String messageID;
    private final String senderName;
    private final CharSequence body;
    private final long serverSideTime;
    private final int messageType;
    private String giphyID;
    private boolean deletedThread;
    private String picturePreviewPath;
    private final List<MMZoomFile> files = new ArrayList<>();

    public ZoomMessage(String groupID, String messageID, String senderName, CharSequence body, long serverSideTime, int messageType) {
        this.groupID = groupID;
        this.messageID = messageID;
        this.senderName = senderName;
        this.body = body;
        this.serverSideTime = serverSideTime;
        this.messageType = messageType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getSenderName() {
        return senderName;
    }

    public CharSequence getBody() {
        return body;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getGiphyID() {
        return giphyID;
    }

    public void setGiphyID(String giphyID) {
        this.giphyID = giphyID;
    }

    public boolean IsDeletedThread() {
        return deletedThread;
    }

    public void setDeletedThread(boolean deleted) {
        deletedThread = deleted;
    }

    public String getPicturePreviewPath(long fileIndex) {
        return picturePreviewPath;
    }

    public void setPicturePreviewPath(String path) {
        picturePreviewPath = path;
    }

    public List<MMZoomFile> getAllMMZoomFiles() {
        return files;
    }
}
