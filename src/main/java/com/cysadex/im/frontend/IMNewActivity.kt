/*
 * Turns one comma-separated address field into either a group chat or a one-to-one conversation.
 * onCreate fills the field once from the given recipients and wires the start button and the
 * contacts button. A picked chat address is appended to that same field. When start is pressed,
 * startChat splits the field, hands the chat on, and closes this screen so back does not return to
 * it.
 */
package com.cysadex.im.frontend

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.contacts.frontend.ChooseChatAddressActivity
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.im.frontend.conversation.IMActivity
import max.BaseActivity
import max.ChooseChatFragment
import max.ConversationSummaryType
import max.GroupChatCreator
import max.Logger2
import max.Recipient

/**
 * Starts a new chat: the recipients come from the "recipients" extra (from add participants), are
 * typed, or are picked from the contacts (ChooseChatAddressActivity); the conversation screen then
 * opens with them, carrying on any text to forward (EXTRA_TEXT) and the "clear_draft" flag.
 */
class IMNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_new_activity)
        val given = intent.getParcelableArrayListExtra<Recipient>("recipients")
        // Only on a fresh start: after recreation the EditText restores its own text, and setting
        // it again would replace what the user had changed.
        if (savedInstanceState == null && given != null) {
            findViewById<EditText>(R.id.imNewRecipients).setText(given.joinToString(", ") { it.address })
        }
        findViewById<android.view.View>(R.id.imNewStart).setOnClickListener { startChat() }
        // The contacts button picks a contact's chat address, which joins the recipients.
        val pick = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val address = result.data?.getStringExtra(ChooseChatFragment.EXTRA_CHAT_ADDRESS) ?: return@registerForActivityResult
            // The picked address is added to what is already typed rather than replacing it.
            val recipients = findViewById<EditText>(R.id.imNewRecipients)
            // A blank field takes the address alone; otherwise ", " keeps the form startChat
            // splits, e.g. "a@x" then "b@y" gives "a@x, b@y".
            recipients.append(if (recipients.text.isBlank()) address else ", $address")
        }
        findViewById<TextInputLayout>(R.id.imNewRecipientsLayout).setEndIconOnClickListener {
            pick.launch(Intent(this, ChooseChatAddressActivity::class.java))
        }
    }

    private fun startChat() {
        // Splits on commas, trims each part and drops empty parts, so " a@x, ,b@y " gives [a@x,
        // b@y].
        val addresses = findViewById<EditText>(R.id.imNewRecipients).text.toString()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // With nothing typed, the press does nothing and the screen stays open.
        if (addresses.isEmpty()) {
            return
        }
        LOG.userAction("Start chat with " + addresses.size + " recipients")
        // The text to forward goes with the group chat, but the clear_draft flag does not.
        if (addresses.size > 1) {
            // Several recipients make a group chat.
            GroupChatCreator().launchConversation(this, ConversationSummaryType.GROUP_CHAT, null, null,
                ArrayList(addresses.map { Recipient.forJid(null, it) }), null, intent.getStringExtra(Intent.EXTRA_TEXT))
            finish()
            return
        }
        val chat = Intent(this, IMActivity::class.java)
        // With exactly one address left, the joined string is just that address, and it becomes
        // the conversation id.
        chat.putExtra("conversation id", addresses.joinToString(","))
        chat.putExtra("conversation_summary_type", ConversationSummaryType.NON_CONTACT)
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { chat.putExtra(Intent.EXTRA_TEXT, it) }
        // Passed on as false when the starting intent has no clear_draft extra.
        chat.putExtra("clear_draft", intent.getBooleanExtra("clear_draft", false))
        startActivity(chat)
        finish()
    }

    companion object {
        private val LOG = Logger2(IMNewActivity::class.java)
    }
}
