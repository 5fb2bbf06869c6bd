package max;

import androidx.lifecycle.MutableLiveData;

/** A value a presenter holds and a screen observes: live data the presenter sets. */
public class ObservableValue<T> extends MutableLiveData<T> {
}
