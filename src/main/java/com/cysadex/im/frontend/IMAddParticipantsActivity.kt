package com.cysadex.im.frontend

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import max.BaseActivity
import max.Logger2

/**
 * Adds people to a group chat: the addresses typed (comma separated) are invited to the room the
 * "conversation id" extra names (INVITE_GROUP_CHAT_PARTICIPANTS). Without a group chat, a new
 * chat is started with them instead.
 */
class IMAddParticipantsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_new_activity)
        findViewById<android.view.View>(R.id.imNewStart).setOnClickListener { addParticipants() }
    }

    private fun addParticipants() {
        val addresses = findViewById<EditText>(R.id.imNewRecipients).text.toString()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (addresses.isEmpty()) {
            return
        }
        val conversationId = intent.getStringExtra("conversation id")
        LOG.userAction("Add " + addresses.size + " participants")
        if (conversationId == null) {
            val chat = Intent(this, IMNewActivity::class.java)
            chat.putParcelableArrayListExtra("recipients", ArrayList(addresses.map { max.Recipient.forJid(null, it) }))
            startActivity(chat)
        } else {
            val invite = Intent(this, AppService::class.java)
            invite.action = "com.cysadex.cp.SonicNet_724.im.INVITE_GROUP_CHAT_PARTICIPANTS"
            invite.putExtra("conversation id", conversationId)
            invite.putExtra("remote jids", addresses.toTypedArray())
            startService(invite)
        }
        finish()
    }

    companion object {
        private val LOG = Logger2(IMAddParticipantsActivity::class.java)
    }
}
