package max

import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import com.cysadex.cp.SonicNet_724.R
import java.io.File

/*
 * What the About screen reads from the chosen provider's branding: images kept next to the
 * branding file, and the provider's name from the last provider list.
 */

/** The branding image [name] (a PNG kept with the branding file), null when the brand has none. */
fun CdapStore.getBrandingDrawable(name: String): Drawable? {
    val file = File(brandingFile.parentFile, "$name.png")
    return if (file.isFile) Drawable.createFromPath(file.path) else null
}

/** The chosen provider's name, null when none is chosen or it is not in the last list. */
val CdapStore.serviceProviderName: String?
    get() {
        val id = providerId ?: return null
        return providers().firstOrNull { it.id == id }?.name
    }

/** Records that the About screen was opened from the settings. */
fun CdapStore.notifyOpenedFromSettings() {
    AppPrefs.putLong("about opened from settings", System.currentTimeMillis())
}

/** Shows the app's own icon when the brand gives no logo. */
fun CdapStore.loadDefaultLogo(view: ImageView, windowManager: WindowManager) {
    view.setImageResource(R.mipmap.ic_launcher)
}

/** Whether the brand lets users log in with their email address. */
fun CdapStore.isEmailLoginSupported(): Boolean =
    AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.EmailLoginSupported", false)

/** The brand's helpdesk number, empty when it has none. */
fun CdapStore.helpdeskNumber(): String = GlobalContextHolder.context().getString(R.string.BRAND_HELPDESK_NUMBER)

private object GlobalContextHolder {
    fun context(): android.content.Context = org.koin.core.context.GlobalContext.get().get()
}
