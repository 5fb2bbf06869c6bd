// Stand-in for the meeting SDK's CommonPopupModel, which the host provides: one popup item (tool value, icon or colour, accessibility string) for the SDK parts in this repo.
package com.belrozo.annotate.popup.menupopup;

public class CommonPopupModel {
    private final int value;
    private final int srcResId;
    private final int contentDesResId;

    public CommonPopupModel(int value, int srcResId, int contentDesResId) {
        this.value = value;
        this.srcResId = srcResId;
        this.contentDesResId = contentDesResId;
    }

    public int getValue() {
        return value;
    }

    public int getSrcResId() {
        return srcResId;
    }

    public int getContentDesResId() {
        return contentDesResId;
    }
}
