package com.cysadex.im.frontend

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import max.AccountRepository
import max.AddParticipantsFragment
import max.ArgumentsActivity
import max.BaseActivity
import max.ImSettings
import max.Recipient
import max.RosterSource
import max.showAddParticipantsFragment
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Adds people to a chat: hosts the contacts list (AddParticipantsFragment, shown by
 * showAddParticipantsFragment). With a group chat ("conversation id") its participants start
 * selected and the new ones are invited; with a one-to-one chat, choosing more starts a new group
 * chat; without one, the choice goes back to the message composer.
 */
class IMAddParticipantsActivity : BaseActivity(), ArgumentsActivity {

    val accountRepositoryLazy: Lazy<AccountRepository> = inject()

    lateinit var addParticipantsFragment: AddParticipantsFragment

    override var storedArguments: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            lifecycleScope.launch { showAddParticipantsFragment() }
        }
    }

    companion object {
        /**
         * The list's arguments: the extras the activity was started with and, for a group chat,
         * its participants as the recipients the list starts with. Reads the roster, so it runs
         * off the main thread.
         */
        fun buildArgs(activity: IMAddParticipantsActivity, args: Bundle): Bundle {
            activity.intent.extras?.let { args.putAll(it) }
            val conversationId = args.getString("conversation id")
            if (conversationId != null && RosterSource.isGroup(conversationId)) {
                val participants = activity.get<ImSettings>().expandRecipients(conversationId)
                args.putParcelableArrayList("recipients", ArrayList(participants.map { Recipient.forJid(null, it) }))
            }
            return args
        }
    }
}
