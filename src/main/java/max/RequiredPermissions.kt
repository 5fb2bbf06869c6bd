package max

import android.Manifest

/**
 * The runtime permissions the app can't work without while logged in: the microphone for calls
 * and the phone state to follow cellular calls. If one is revoked, AppService logs the user out.
 */
object RequiredPermissions {
    @JvmStatic
    fun all(): List<String> = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
}
