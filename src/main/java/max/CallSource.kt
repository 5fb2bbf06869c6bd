package max

import android.content.Context

/** Where an outgoing call's caller id comes from, or where a call was started. */
enum class CallSource(private val displayName: String) {
    NETWORK("Network"),
    PPS("Business line"),
    KEYPAD_DIALER("Keypad");

    fun getDisplayName(context: Context): String = displayName
}
