/*
 * Gives a fragment typed access to the settings screen's views through its root view, and each
 * read searches it again. Each getter goes through requireView(), so reading a property before the
 * fragment's view exists or after it is destroyed throws IllegalStateException. An id that is
 * found nowhere makes the !! throw instead. The declared type acts as a cast, so an id bound to a
 * view of another class fails with ClassCastException when read.
 */
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.frontend.CheckboxSettingsView
import com.cysadex.settings.frontend.SettingsView

// The views of layout fragment_settings, as the kotlinx synthetic plugin gave them to a fragment:
// each property finds its view by id in the fragment's view.

val Fragment.aboutView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.aboutView)!!

/**
 * Every row from here to contactsToDisplayView is a plain SettingsView. The checkbox rows that
 * follow use the CheckboxSettingsView subtype.
 */
val Fragment.appOrientationView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.appOrientationView)!!

val Fragment.appTermsAndPrivacyView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.appTermsAndPrivacyView)!!

val Fragment.callHelpdeskView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.callHelpdeskView)!!

val Fragment.callingModeView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.callingModeView)!!

val Fragment.changePasswordView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.changePasswordView)!!

val Fragment.helpView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.helpView)!!

val Fragment.imAddressView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.imAddressView)!!

val Fragment.imRingtoneView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.imRingtoneView)!!

val Fragment.messagesRingtoneView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.messagesRingtoneView)!!

val Fragment.mobileNumberView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.mobileNumberView)!!

val Fragment.notifyWhenView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.notifyWhenView)!!

val Fragment.persistentNotificationView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.persistentNotificationView)!!

val Fragment.securityEmailView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.securityEmailView)!!

val Fragment.sendReportView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.sendReportView)!!

val Fragment.tutorialsView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.tutorialsView)!!

val Fragment.contactsToDisplayView: SettingsView
    get() = requireView().findViewById<SettingsView>(R.id.contactsToDisplayView)!!

/**
 * The checkbox rows are typed CheckboxSettingsView. With the isChecked extension from
 * com.cysadex.vm.frontend imported, their state can be read and set as a property.
 */
val Fragment.analyticsView: CheckboxSettingsView
    get() = requireView().findViewById<CheckboxSettingsView>(R.id.analyticsView)!!

val Fragment.callRatingView: CheckboxSettingsView
    get() = requireView().findViewById<CheckboxSettingsView>(R.id.callRatingView)!!

val Fragment.incomingPrimaryPhoneView: CheckboxSettingsView
    get() = requireView().findViewById<CheckboxSettingsView>(R.id.incomingPrimaryPhoneView)!!

val Fragment.shareContactsWithAndroid: CheckboxSettingsView
    get() = requireView().findViewById<CheckboxSettingsView>(R.id.shareContactsWithAndroid)!!

val Fragment.transcriptionsView: CheckboxSettingsView
    get() = requireView().findViewById<CheckboxSettingsView>(R.id.transcriptionsView)!!

val Fragment.accountSettingsHeader: View
    get() = requireView().findViewById<View>(R.id.accountSettingsHeader)!!

val Fragment.contactsSettingsHeader: View
    get() = requireView().findViewById<View>(R.id.contactsSettingsHeader)!!

/**
 * This is the only header given its own class; the other headers are plain View, so any
 * header-specific member on them needs a cast.
 */
val Fragment.imSettingsHeader: com.cysadex.settings.frontend.SettingsHeaderView
    get() = requireView().findViewById<com.cysadex.settings.frontend.SettingsHeaderView>(R.id.imSettingsHeader)!!

val Fragment.incomingSettingsHeader: View
    get() = requireView().findViewById<View>(R.id.incomingSettingsHeader)!!

val Fragment.messagesSettingsHeader: View
    get() = requireView().findViewById<View>(R.id.messagesSettingsHeader)!!

val Fragment.moreHeader: View
    get() = requireView().findViewById<View>(R.id.moreHeader)!!

val Fragment.changeAvatarButton: View
    get() = requireView().findViewById<View>(R.id.changeAvatarButton)!!

val Fragment.avatarChangePhotoIcon: View
    get() = requireView().findViewById<View>(R.id.avatarChangePhotoIcon)!!

val Fragment.avatarPlaceholder: View
    get() = requireView().findViewById<View>(R.id.avatarPlaceholder)!!

/**
 * Of the four avatar views only this one is typed ImageView, so only it can take a drawable or
 * bitmap without a cast.
 */
val Fragment.avatarImageView: ImageView
    get() = requireView().findViewById<ImageView>(R.id.avatarImageView)!!

/**
 * The toolbar is a MaxToolbar, the same class the activity layouts use for their toolbars.
 */
val Fragment.newSettingsToolbar: MaxToolbar
    get() = requireView().findViewById<MaxToolbar>(R.id.newSettingsToolbar)!!

/**
 * The ScrollView type lets callers scroll the settings list, for example back to the top, without
 * a cast.
 */
val Fragment.settingsScrollView: ScrollView
    get() = requireView().findViewById<ScrollView>(R.id.settingsScrollView)!!

val Fragment.warningBanner: View
    get() = requireView().findViewById<View>(R.id.warningBanner)

/**
 * These three fields are typed TextView, so their text can be set directly. Each read repeats the
 * lookup, so code that updates one field several times can hold it in a local.
 */
val Fragment.contactName: TextView
    get() = requireView().findViewById<TextView>(R.id.contactName)!!

val Fragment.businessPhoneNumber: TextView
    get() = requireView().findViewById<TextView>(R.id.businessPhoneNumber)!!

val Fragment.mobilePhoneNumber: TextView
    get() = requireView().findViewById<TextView>(R.id.mobilePhoneNumber)!!
