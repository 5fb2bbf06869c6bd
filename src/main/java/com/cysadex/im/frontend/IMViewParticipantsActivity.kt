/*
 * Reads the conversation id extra and expands it through ImSettings into participant addresses. It
 * shows them as plain rows in a ListView built in code, with no layout file.
 */
package com.cysadex.im.frontend

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import max.ImSettings
import max.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lists the participants of a group conversation (extra "conversation id"); "read only" when the
 * list is only to be looked at.
 */
class IMViewParticipantsActivity : AppCompatActivity(), KoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationId = intent.getStringExtra("conversation id")
        // Without an id there is nothing to list, so the screen closes at once after logging at
        // level 5.
        if (conversationId == null) {
            LOG.log("No conversation to show participants of", 5)
            finish()
            return
        }
        val participants = get<ImSettings>().expandRecipients(conversationId)
        val list = ListView(this)
        // Each participant appears as its string form, one per row of the platform's simple list
        // item.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, participants)
        setContentView(list)
    }

    companion object {
        private val LOG = Logger2(IMViewParticipantsActivity::class.java)
    }
}
