/*
 * Pairs a TrackGroup with a list of indices into it and serializes both into a Bundle. The
 * constructor rejects any index outside 0..length-1 and stores an ImmutableList of the indices.
 * equals and hashCode compare the group and the index contents.
 */
package max;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class IndexListBundle implements Bundleable {
    public static final Bundleable.Creator CREATOR = com.google.android.exoplayer2.trackselection.TrackSelectionOverride.CREATOR;
    public final ImmutableList<Integer> indices;
    public final TrackGroup state;

    public IndexListBundle(TrackGroup listState, List<Integer> list) {
        if (!list.isEmpty()) {
            // The empty check is needed because Collections.min and max throw on an empty list; an
            // empty list is accepted as is.
            if (Collections.min(list).intValue() < 0 || Collections.max(list).intValue() >= listState.length) {
                throw new IndexOutOfBoundsException();
            }
        }
        this.state = listState;
        this.indices = ImmutableList.copyOf(list);
    }

    @Override // max.BundleSerializable
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Key "0" holds the group's own bundle and key "1" holds the indices as an int array, in
        // list order.
        bundle.putBundle(keyOf(0), this.state.toBundle());
        bundle.putIntArray(keyOf(1), Ints.toArray(this.indices));
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IndexListBundle.class == obj.getClass()) {
            IndexListBundle indexListBundle = (IndexListBundle) obj;
            return this.state.equals(indexListBundle.state) && this.indices.equals(indexListBundle.indices);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.indices.hashCode() * 31) + this.state.hashCode();
    }

    /**
     * Keys are the index written in base 36, so keyOf(0) is "0", keyOf(1) is "1", and keyOf(36)
     * would be "10".
     */
    public static String keyOf(int i) {
        return Integer.toString(i, 36);
    }
}
