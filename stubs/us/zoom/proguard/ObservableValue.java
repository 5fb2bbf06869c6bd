// Stand-in for the meeting SDK's ObservableValue, which the host provides: keeps a value and tells its observers each time it is set.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class ObservableValue<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    private T value;
    private final List<Observer<T>> observers = new ArrayList<>();

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        List<Observer<T>> copy;
        synchronized (this) {
            value = newValue;
            copy = new ArrayList<>(observers);
        }
        for (Observer<T> observer : copy) {
            observer.onChanged(newValue);
        }
    }

    public synchronized void observe(Observer<T> observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }
}
