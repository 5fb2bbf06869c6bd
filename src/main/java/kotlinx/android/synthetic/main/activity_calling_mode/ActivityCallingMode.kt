package kotlinx.android.synthetic.main.activity_calling_mode

import android.app.Activity
import android.widget.LinearLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.settings.frontend.SwitchSettingsView

// The views of layout activity_calling_mode, as the kotlinx synthetic plugin gave them to an
// activity: each property finds its view by id.

val Activity.callingModeToolbar: MaxToolbar
    get() = findViewById<MaxToolbar>(R.id.callingModeToolbar)!!

val Activity.callRingtone: SettingsView
    get() = findViewById<SettingsView>(R.id.callRingtone)!!

val Activity.onlyMakeCallsOnWiFi: SwitchSettingsView
    get() = findViewById<SwitchSettingsView>(R.id.onlyMakeCallsOnWiFi)!!

val Activity.onlyMakeCallsOnWiFiWrapper: LinearLayout
    get() = findViewById<LinearLayout>(R.id.onlyMakeCallsOnWiFiWrapper)!!
