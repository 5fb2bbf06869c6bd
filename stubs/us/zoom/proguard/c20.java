// Stand-in for the meeting SDK's context-menu adapter (us.zoom.proguard.c20), which the host provides: the action ids of the menu's items, by position.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class c20 {
    private final List<Integer> actions = new ArrayList<>();

    public void addAction(int action) {
        actions.add(action);
    }

    public int getActionAt(int position) {
        return position >= 0 && position < actions.size() ? actions.get(position) : -1;
    }
}
