/*
 * Hosts MeetingsFragment under a toolbar that shows the application label with no home or
 * navigation icon. The launching intent's extras are handed to the fragment as its arguments. When
 * the intent names the settings tab, SettingsActivity also opens on top.
 */
package com.cysadex.meeting.frontend

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.SettingsActivity
import max.BaseToolbarActivity
import max.DialerTab
import max.DimensionUtils
import max.Initializer
import max.MeetingsFragment

class StandaloneMeetingActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializer runs before super.onCreate, ahead of the base activity's own setup.
        Initializer.initialize(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.standalone_meeting)

        val toolbar = findViewById<MaxToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // setSupportActionBar was called just before, so the action bar is expected to exist here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        toolbar.setTitle(R.string.label_application)
        toolbar.setNavigationIcon(null)

        // Title margins are set directly, so the layout is requested once afterwards
        toolbar.titleMarginStart = DimensionUtils.toPixels(11, 1)
        toolbar.titleMarginTop = 0
        toolbar.titleMarginEnd = 0
        toolbar.titleMarginBottom = 0

        toolbar.requestLayout()

        // Start padding is set in pixels from DimensionUtils, with no top, end or bottom padding.
        toolbar.setPadding(DimensionUtils.toPixels(16, 1), 0, 0, 0)

        val fragment: Fragment = MeetingsFragment()
        // The fragment gets the same extras as the intent, or none when the intent carries no
        // extras.
        fragment.arguments = intent.extras

        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentHolder, fragment)
            .commit()

        // Only on the initial instance of the activity, open Settings if it was the requested tab.
        if (savedInstanceState == null && (DialerTab.SETTINGS == intent.getSerializableExtra("TabId") ||
                    DialerTab.SETTINGS == intent.getSerializableExtra("TabIdToFocus"))
        ) {
            // The extras are copied into the Settings intent, so SettingsActivity sees the same
            // tab keys.
            startActivity(
                Intent(this, SettingsActivity::class.java)
                    .putExtras(intent)
            )
        }
    }

}
