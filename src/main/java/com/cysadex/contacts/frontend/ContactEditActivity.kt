package com.cysadex.contacts.frontend

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.AppDispatchers
import max.BaseActivity
import max.ContactDataRow
import max.IMProcessorProvider
import max.Logger2
import org.koin.core.component.get

/**
 * Adds or edits a chat contact: its name and chat address (extras "remote jid" and "nickname"
 * fill them in). Save puts the address on the user's chat roster under the name.
 */
class ContactEditActivity : BaseActivity() {

    /** The chat address the contact had when the screen opened. */
    @JvmField
    var savedChatAddress: String? = null

    /** The chat address offered by default (the one the screen was started for). */
    @JvmField
    var defaultChatAddress: String? = null

    /** The email rows of the contact; their addresses are offered as chat addresses. */
    @JvmField
    var emailFields: MutableList<ContactDataRow> = mutableListOf()

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_edit_activity)
        val extras = intent.extras
        savedChatAddress = extras?.getString("remote jid")
        defaultChatAddress = savedChatAddress
        if (savedInstanceState == null) {
            (findCachedView(R.id.chatAddress) as EditText).setText(savedChatAddress)
            (findCachedView(R.id.contactEditNickname) as EditText).setText(extras?.getString("nickname"))
        }
        findCachedView(R.id.contactEditSave)?.setOnClickListener { save() }
    }

    private fun save() {
        val address = (findCachedView(R.id.chatAddress) as EditText).text.toString().trim()
        val nickname = (findCachedView(R.id.contactEditNickname) as EditText).text.toString().trim()
        if (address.isEmpty()) {
            return
        }
        LOG.userAction("Save chat contact")
        lifecycleScope.launch {
            val result = withContext(get<AppDispatchers>().io) {
                getKoin().getOrNull<IMProcessorProvider>()?.get()?.addContact(address, nickname.ifEmpty { address })
            }
            if (result?.isSuccess() == true) {
                finish()
            } else {
                Toast.makeText(this@ContactEditActivity, R.string.contact_edit_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Only found views are cached. */
    fun findCachedView(id: Int): View? {
        var result = viewCache[id]
        if (result == null) {
            result = findViewById(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }

    companion object {
        @JvmField
        val LOG: Logger2 = Logger2(ContactEditActivity::class.java)
    }
}
