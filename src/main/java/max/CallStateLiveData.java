package max;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/** Follows a call state source: each state it holds is passed on (from the main thread). */
public final class CallStateLiveData<T> extends MediatorLiveData<T> {

    public final LiveData<T> source;

    public CallStateLiveData(LiveData<T> source) {
        this.source = source;
        addSource(source, this::setValue);
    }
}
