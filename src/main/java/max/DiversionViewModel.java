package max;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The diversion information of the ringing call, for the incoming-call overlay; null when there
 * is none (the overlay then stays hidden).
 */
public final class DiversionViewModel extends ViewModel {

    public final MutableLiveData<DiversionInfo> diversionInfo = new MutableLiveData<>();

    /** Sets (from any thread) what the overlay shows; null clears it. */
    public final void update(DiversionInfo info) {
        diversionInfo.postValue(info);
    }
}
