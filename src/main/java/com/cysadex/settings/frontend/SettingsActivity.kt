package com.cysadex.settings.frontend

import android.content.Intent
import android.os.Bundle
import max.BaseActivity
import max.Logger2 as Logger
import max.SettingsFragment

/**
 * An activity hosting the settings fragment.
 */
class SettingsActivity : BaseActivity() {
    private var settingsFragment: SettingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // and this field is set to the restored instance.
        if (savedInstanceState == null) {
            settingsFragment = SettingsFragment().apply { arguments = intent.extras }

            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, settingsFragment!!, null)
            }.commit()
        } else {
            settingsFragment = supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        settingsFragment?.handlePasswordChangeIntent(intent)
    }

    override fun onBackPressed() {
        logger.info("Clicked 'Back'")
        // Pops one back-stack entry first; the activity only closes when the stack is empty.
        if (supportFragmentManager.popBackStackImmediate()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        private val logger = Logger(SettingsActivity::class.java)
    }
}
