package max;

import androidx.lifecycle.MutableLiveData;

/** A value worked out from other observed values (such as a distinct-until-changed copy). */
public class DerivedValue<T> extends MutableLiveData<T> {
}
