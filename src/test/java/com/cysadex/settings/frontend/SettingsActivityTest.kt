/*
 * Goes through the settings screen in one test. An avatar is picked with the document picker,
 * cropped and uploaded byte for byte, then shown on settings and on the main screen. The
 * call-rating and analytics checkboxes start checked, and turning them off is stored. The About
 * row opens its screen with the from-settings extra, and the orientation dialog's second choice
 * locks portrait. Every step uses the same settings activity, so later steps see the state earlier
 * steps left.
 */
package com.cysadex.settings.frontend

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SettingsUser
import com.cysadex.settings.SignIn
import com.cysadex.settings.idleUntil
import max.AppPrefs
import max.CallRatingSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val user = SettingsUser()

    @Test
    fun aNewAvatarIsUploadedAndShownAndTheRowsStoreTheirChangesAndOpenTheirScreens() {
        // The avatar is the user's chat picture: the class of service allows chat.
        user.server.putObject(SignIn.NUMBER, "ClassOfService", """{"isIMAllowed": true}""")
        // The chat setting is stored on the server before sign-in, so the sign-in already sees
        // that chat is allowed.
        user.signIn()
        val activity = user.openSettings()

        // The avatar: the placeholder until the user picks a photo, crops it and it is uploaded.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.avatarPlaceholder).visibility)
        activity.findViewById<View>(R.id.changeAvatarButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Skips other activities started for a result until it reaches the document picker.
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        // A 64 by 64 PNG in the cache directory is the photo the picker returns.
        val photo = File(activity.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        // The crop screen draws with the GPU, which Robolectric lacks: the user's crop comes back as its result.
        val cropped = File(activity.cacheDir, "cropped.png").also { ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The crop rect 0,0,32,32 matches the 32 by 32 cropped file, and the whole-image rect
        // 0,0,64,64 matches the picked photo.
        val result = CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(cropped), null, floatArrayOf(), Rect(0, 0, 32, 32), 0, Rect(0, 0, 64, 64), 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idleUntil { activity.findViewById<View>(R.id.avatarImageView).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.avatarPlaceholder).visibility)
        val upload = user.server.requests().last { it.startsWith("POST /upload/") }.substringAfter("/upload/")
        // The stored upload must equal the cropped file's bytes, not the original photo's.
        assertArrayEquals(cropped.readBytes(), user.server.upload(upload))
        // The main screen shows it too.
        assertEquals(View.VISIBLE, user.main.findViewById<View>(R.id.profileImageToolbar).visibility)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.changePasswordView).visibility)
        val callRating = activity.findViewById<CheckboxSettingsView>(R.id.callRatingView)
        val analytics = activity.findViewById<CheckboxSettingsView>(R.id.analyticsView)
        assertTrue(callRating.isChecked())
        assertTrue(analytics.isChecked())

        callRating.root.performClick()
        analytics.root.performClick()
        activity.findViewById<SettingsView>(R.id.aboutView).root.performClick()

        // One click on each row turns off a box that started checked.
        assertFalse(GlobalContext.get().get<CallRatingSettings>().isEnabled())
        // The read defaults to true, so it gives false only if the screen stored false.
        assertFalse(AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.AnalyticsEnabled", true))
        val about = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, about.component?.className)
        assertTrue(about.getBooleanExtra("LaunchedFromSettings", false))

        // App orientation: lock to portrait (the dialog's second choice).
        activity.findViewById<SettingsView>(R.id.appOrientationView).root.performClick()
        val orientation = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Position 1 is the dialog's second choice; the positive button that follows confirms it,
        // and the idle lets the stored choice settle before the check.
        orientation.listView.performItemClick(null, 1, 1)
        orientation.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(max.AppOrientation.Mode.PORTRAIT, GlobalContext.get().get<max.OrientationSettings>().lockedOrientation())
    }
}
