/*
 * Subtitle built from two parallel lists: event times in microseconds, sorted ascending for the
 * binary searches, and at the same index the cues shown from that time on. getNextEventTimeIndex
 * finds the first time strictly after a given time. getCues finds the last time at or before it.
 */
package max;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

    public final List<List<Cue>> cues;
    public final List<Long> timesUs;

    public CueTimeline(List<List<Cue>> cues, List<Long> timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override // max.TimedCues
    public int getEventTimeCount() {
        return this.timesUs.size();
    }

    @Override // max.TimedCues
    public int getNextEventTimeIndex(long timeUs) {
        // A negative result encodes the insertion point. That point is already the first time
        // greater than timeUs, so no step is needed.
        int discardableBinarySearch = Collections.binarySearch(this.timesUs, timeUs);
        if (discardableBinarySearch < 0) {
            discardableBinarySearch = ~discardableBinarySearch;
        } else {
            // On an exact hit, steps past every equal entry. With times [0,5,5,9] and timeUs 5 the
            // index ends at 3 (time 9); with timeUs 10 the insertion point is 4, which equals the
            // size, so -1 is returned.
            int size = this.timesUs.size();
            do {
                discardableBinarySearch++;
                if (discardableBinarySearch >= size) {
                    break;
                }
            } while (this.timesUs.get(discardableBinarySearch).compareTo(timeUs) == 0);
        }
        if (discardableBinarySearch < this.timesUs.size()) {
            return discardableBinarySearch;
        }
        return -1;
    }

    @Override // max.TimedCues
    public List<Cue> getCues(long timeUs) {
        // Inclusive floor without clamping: for times [0,5,5,9], time 5 gives index 2 (the last
        // equal entry), and any time below 0 gives -1 and therefore no cues.
        int index = Util.binarySearchFloor(timesUs, timeUs, true, false);
        return index == -1 ? Collections.emptyList() : cues.get(index);
    }

    @Override // max.TimedCues
    public long getEventTime(int index) {
        boolean inRange = true;
        // The index must lie in [0, size); anything else fails the argument check instead of
        // reading the list.
        Assertions.checkArgument(index >= 0);
        if (index >= timesUs.size()) {
            inRange = false;
        }
        Assertions.checkArgument(inRange);
        return timesUs.get(index).longValue();
    }

}
