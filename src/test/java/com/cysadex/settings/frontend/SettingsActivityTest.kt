package com.cysadex.settings.frontend

import android.os.Looper
import android.view.View
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignedIn
import max.AppPrefs
import max.CallRatingSettings
import max.ImAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun showsTheAccountsSettingsStoresItsChangesAndOpensAbout() {
        val imAccount = GlobalContext.get().get<ImAccount>()
        imAccount.clearAvatar()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The avatar row: the placeholder until the account has an avatar, then the avatar.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.avatarPlaceholder).visibility)
        imAccount.setAvatarPath(File(activity.filesDir, "avatar.png").path)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.avatarImageView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.avatarPlaceholder).visibility)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.changePasswordView).visibility)
        val callRating = activity.findViewById<CheckboxSettingsView>(R.id.callRatingView)
        val analytics = activity.findViewById<CheckboxSettingsView>(R.id.analyticsView)
        assertTrue(callRating.isChecked())
        assertTrue(analytics.isChecked())

        callRating.root.performClick()
        analytics.root.performClick()
        activity.findViewById<SettingsView>(R.id.aboutView).root.performClick()

        assertFalse(GlobalContext.get().get<CallRatingSettings>().isEnabled())
        assertFalse(AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", true))
        val about = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component?.className)
        assertTrue(about.getBooleanExtra("LaunchedFromSettings", false))

        // App orientation: lock to portrait (the dialog's second choice).
        activity.findViewById<SettingsView>(R.id.appOrientationView).root.performClick()
        val orientation = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        orientation.listView.performItemClick(null, 1, 1)
        orientation.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(max.AppOrientation.Mode.PORTRAIT, GlobalContext.get().get<max.OrientationSettings>().lockedOrientation())
    }
}
