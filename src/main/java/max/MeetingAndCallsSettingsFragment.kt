package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cysadex.cp.SonicNet_724.R

/**
 * The meetings and calls section the settings screen shows in its meetingAndCallsSettingsFrame:
 * it holds the call manager section (CallManagerSettingsFragment).
 */
class MeetingAndCallsSettingsFragment : RingtoneHandler() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(inflater.context).apply { id = R.id.callManagerSettingsFrame }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.callManagerSettingsFrame) == null) {
            childFragmentManager.beginTransaction().add(R.id.callManagerSettingsFrame, CallManagerSettingsFragment()).commit()
        }
    }
}
