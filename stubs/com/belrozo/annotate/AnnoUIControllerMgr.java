// Stand-in for the meeting SDK's annotation UI controller, which the host provides: keeps the recently used shapes (most recent first) for the SDK parts in this repo.
package com.belrozo.annotate;

import java.util.ArrayList;
import java.util.List;

public class AnnoUIControllerMgr {
    private static final int MAX_RECENT = 4;
    private final List<Long> recentShapes = new ArrayList<>();

    public synchronized void addRecentlyShape(long shape) {
        recentShapes.remove(Long.valueOf(shape));
        recentShapes.add(0, shape);
        while (recentShapes.size() > MAX_RECENT) {
            recentShapes.remove(recentShapes.size() - 1);
        }
    }

    public synchronized long[] getRecentlyShapes() {
        long[] shapes = new long[recentShapes.size()];
        for (int i = 0; i < shapes.length; i++) {
            shapes[i] = recentShapes.get(i);
        }
        return shapes;
    }
}
