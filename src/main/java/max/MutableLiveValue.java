package max;

import androidx.lifecycle.MutableLiveData;

/** A live value the owner sets (MutableLiveData), as the overlay and its view model share it. */
public class MutableLiveValue<T> extends MutableLiveData<T> {

    public MutableLiveValue() {
        super();
    }

    public MutableLiveValue(T value) {
        super(value);
    }
}
