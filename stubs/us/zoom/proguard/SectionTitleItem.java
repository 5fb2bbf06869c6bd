// Stand-in for the meeting SDK's SectionTitleItem, which the host provides: a section title of a list, with its type and inline icons.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class SectionTitleItem {
    private final String title;
    private final int type;
    private final List<InlineIcon> icons;

    public SectionTitleItem(String title, int type) {
        this(title, type, new ArrayList<>());
    }

    public SectionTitleItem(String title, int type, List<InlineIcon> icons) {
        this.title = title;
        this.type = type;
        this.icons = icons;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<InlineIcon> getIcons() {
        return icons;
    }
}
