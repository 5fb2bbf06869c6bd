package max

import android.widget.CompoundButton
import com.cysadex.call.frontend.CallRatingActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The rating screen's "don't ask again" box: checked turns the rating screen off. */
class CheckedChangeListener(private val activity: CallRatingActivity) :
    CompoundButton.OnCheckedChangeListener, KoinComponent {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        LOG.log("Disable call rating checked: $isChecked", 4)
        get<CallRatingManager>().setRatingEnabled(!isChecked)
    }

    companion object {
        private val LOG = Logger2(CheckedChangeListener::class.java)
    }
}
