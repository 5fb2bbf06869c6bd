// Stand-in for the meeting SDK's MMChatsListView, which the host provides: only its label item, which the SDK parts in this repo build.
package com.belrozo.videobox.view.mm;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.InlineIcon;

public class MMChatsListView {
    public static class LabelItem {
        private final String label;
        private final int type;
        private final List<InlineIcon> icons;

        public LabelItem(String label, int type) {
            this(label, type, new ArrayList<>());
        }

        public LabelItem(String label, int type, List<InlineIcon> icons) {
            this.label = label;
            this.type = type;
            this.icons = icons;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public List<InlineIcon> getIcons() {
            return icons;
        }
    }
}
