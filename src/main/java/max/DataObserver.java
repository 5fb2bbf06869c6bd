package max;

import androidx.lifecycle.Observer;

/** An observer of a derived value's source. */
public interface DataObserver<T> extends Observer<T> {
}
