package max;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The derived value LiveDataUtils builds: it follows the sources added to it while it is itself
 * observed, handing each source's values to that source's observer.
 */
public class MediatorData<T> extends DerivedValue<T> {

    /** The sources followed, by their live data. */
    public final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<S> entry = new Source<>(source, onChanged);
        Source<?> existing = sources.put(source, entry);
        if (existing != null) {
            existing.unplug();
        }
        if (hasActiveObservers()) {
            source.observeForever(entry);
        }
    }

    @Override
    protected void onActive() {
        for (Source<?> source : sources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : sources.values()) {
            source.unplug();
        }
    }

    /** One followed source and the observer its values go to. */
    public static final class Source<V> implements Observer<V> {
        public final LiveData<V> liveData;
        public final Observer<? super V> observer;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V value) {
            observer.onChanged(value);
        }
    }
}
