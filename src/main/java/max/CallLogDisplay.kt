package max

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cysadex.cp.SonicNet_724.R

/**
 * A call history row's title, setting its subtitle ([detailLabel]) as well: the contact's name
 * with the number beneath it, or the number alone (no subtitle), or "Unknown" without either.
 * [addresses] give the number when the call record has none.
 */
fun buildDisplayName(
    context: Context,
    nameFormatter: ContactNameFormatter,
    participants: ParticipantsProvider,
    addresses: List<CallLogItem.Address>,
    phoneNumber: String?,
    title: String?,
    detailLabel: TextView
): String {
    val number = phoneNumber?.takeIf { it.isNotEmpty() } ?: addresses.firstOrNull()?.number?.takeIf { it.isNotEmpty() }
    if (!title.isNullOrEmpty()) {
        detailLabel.text = number ?: ""
        detailLabel.visibility = if (number == null || number == title) View.GONE else View.VISIBLE
        return title
    }
    detailLabel.visibility = View.GONE
    return number ?: context.getString(R.string.unknown_contact)
}

/**
 * The call history's dates: [dropTime] leaves out the time of day (on days before today);
 * [shortenDay] marks a call of today with "Today" before its time.
 */
fun TimeFormatter.formatDate(timeMillis: Long, shortenDay: Boolean, dropTime: Boolean): String =
    formatDate(timeMillis, !dropTime, shortenDay)
