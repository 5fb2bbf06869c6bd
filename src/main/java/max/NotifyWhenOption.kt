package max

import com.cysadex.cp.SonicNet_724.R

/**
 * When the user is notified of new messages. [value] is what is stored under "notify_when",
 * [analyticsId] how analytics numbers the choice.
 */
enum class NotifyWhenOption(val value: Int, val analyticsId: Int, val labelRes: Int) {
    NEVER(0, 1, R.string.notify_when_never),
    VOICEMAIL(1, 2, R.string.notify_when_voicemail),
    TEXT(2, 3, R.string.notify_when_text),
    BOTH(3, 4, R.string.notify_when_both)
}
