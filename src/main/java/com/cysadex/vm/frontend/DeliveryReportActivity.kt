package com.cysadex.vm.frontend

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import max.BaseActivity
import max.DeliveryReportStore
import max.Logger2
import org.koin.core.component.get

/**
 * Shows the delivery report of a sent message: each recipient (name or number) and what became of
 * the message for them. Opened from the message list with the extras "MessageId", "IsTrash" and
 * "PlayPressed".
 */
class DeliveryReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageId = intent.getLongExtra("MessageId", -1L)
        LOG.info("Show delivery report (ID=$messageId)")
        val text = TextView(this).apply { text = reportText(messageId) }
        setContentView(ScrollView(this).apply { addView(text) })
    }

    private fun reportText(messageId: Long): String {
        val lines = ArrayList<String>()
        get<DeliveryReportStore>().query(messageId).use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(cursor.getColumnIndexOrThrow("number")) ?: ""
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                val status = cursor.getInt(cursor.getColumnIndexOrThrow("status"))
                val who = if (name.isNullOrEmpty()) number else "$name ($number)"
                lines.add("$who: ${STATUSES.getOrElse(status) { "unknown" }}")
            }
        }
        return lines.joinToString("\n")
    }

    companion object {
        @JvmField
        val LOG = Logger2(DeliveryReportActivity::class.java)

        /** The report statuses by their stored number (see DeliveryReportStore). */
        private val STATUSES = listOf("delayed", "deleted", "delivered", "not delivered", "read", "relayed")
    }
}
