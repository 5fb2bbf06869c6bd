package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysadex.cp.SonicNet_724.R

/**
 * The meetings and calls section the settings screen shows in its meetingAndCallsSettingsFrame:
 * it holds the call manager section (CallManagerSettingsFragment) and the call groups row.
 */
class MeetingAndCallsSettingsFragment : RingtoneHandler() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The section's rows: the call manager part (in its frame) and call groups (ClickHandler2 kind 20).
        return inflater.inflate(R.layout.meeting_and_calls_settings, container, false).apply {
            findViewById<View>(R.id.callGroupsView).setOnClickListener(ClickHandler2(this@MeetingAndCallsSettingsFragment, 20))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.callManagerSettingsFrame) == null) {
            childFragmentManager.beginTransaction().add(R.id.callManagerSettingsFrame, CallManagerSettingsFragment()).commit()
        }
    }
}
