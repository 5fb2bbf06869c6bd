// Stand-in for the meeting SDK's ConfFaceMakeupItem, which the host provides: one video-effect item (filter, studio effect or avatar) as the native face-makeup data lists it: type, index, category, data and background files, thumbnail, and download/enabled state.
package com.belrozo.videobox.confapp.meeting.videoeffects;

public class ConfFaceMakeupItem extends ZmAbsVideoEffectItem {
    private int type;
    private int index;
    private int category;
    private String data = "";
    private String bg = "";
    private String thumbnail = "";
    private boolean downloading;
    private boolean enabled = true;

    public ConfFaceMakeupItem() {
    }

    public ConfFaceMakeupItem(int type, int index, int category) {
        this.type = type;
        this.index = index;
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getCategory() {
        return category;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getDisplayImagePath() {
        return thumbnail;
    }

    @Override
    public void configureAccText(int position) {
        setAccText(getName() != null ? getName() : String.valueOf(position + 1));
    }

    @Override
    public boolean canRemove() {
        return false;
    }
}
