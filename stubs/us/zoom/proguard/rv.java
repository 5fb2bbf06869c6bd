// Stand-in for the meeting SDK's list item click listener (us.zoom.proguard.rv), which the host provides, for the SDK parts in this repo.
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

public interface rv {
    void onItemClick(@NonNull w1<?, ?> adapter, View view, int position);
}
