// Stand-in for the meeting SDK's MMZoomFile, which the host provides: a file attached to a chat message.
package com.belrozo.videobox.view.mm;

public class MMZoomFile {
    private final int fileType;
    private final String fileName;
    private final String attachmentPreviewPath;

    public MMZoomFile(int fileType, String fileName, String attachmentPreviewPath) {
        this.fileType = fileType;
        this.fileName = fileName;
        this.attachmentPreviewPath = attachmentPreviewPath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getAttachmentPreviewPath() {
        return attachmentPreviewPath;
    }
}
