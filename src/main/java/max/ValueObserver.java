package max;

import androidx.lifecycle.Observer;

/** An observer of any observed value; the kind-switch observers implement it. */
public interface ValueObserver extends Observer<Object> {
}
