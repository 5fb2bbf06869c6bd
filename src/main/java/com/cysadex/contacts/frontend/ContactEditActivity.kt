package com.cysadex.contacts.frontend

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.AppDispatchers
import max.BaseActivity
import com.cysadex.network.ServerContact
import java.io.IOException
import max.ContactDataRow
import max.ContactsRepository
import max.RawContact
import max.Logger2
import org.koin.core.component.get

/**
 * Adds or edits a chat contact: its name and chat address (extras "remote jid" and "nickname"
 * fill them in). Save puts the address on the user's chat roster under the name, in place of the one
 * the screen opened with.
 * Without "extra is chat contact" it adds (or, given "DisplayContactId", edits) a contact of the
 * network address book: first and last name, work and mobile numbers, email and chat address;
 * save needs a name and stores the contact on the server.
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
        if (!intent.getBooleanExtra("extra is chat contact", false)) {
            showContactFields(savedInstanceState == null)
        }
    }

    private fun save() {
        if (!intent.getBooleanExtra("extra is chat contact", false)) {
            saveContact()
            return
        }
        val address = (findCachedView(R.id.chatAddress) as EditText).text.toString().trim()
        val nickname = (findCachedView(R.id.contactEditNickname) as EditText).text.toString().trim()
        if (address.isEmpty()) {
            return
        }
        LOG.userAction("Save chat contact")
        // The chat engine replaces the address the screen opened with ("edited jid") and answers
        // with the ResultCode's ordinal (0 is success).
        startService(Intent(this, AppService::class.java).setAction("com.cysadex.cp.SonicNet_724.im.ADD_TO_ROSTER")
            .putExtra("remote jid", address).putExtra("edited jid", savedChatAddress).putExtra("nickname", nickname.ifEmpty { address })
            .putExtra("receiver", object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == 0) {
                        finish()
                    } else {
                        Toast.makeText(this@ContactEditActivity, R.string.contact_edit_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }))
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

    /** The server row of the contact edited; null for a new contact. */
    private var editedRow: RawContact? = null

    private val contactFields = intArrayOf(R.id.contactEditFamilyName, R.id.contactEditWorkPhone, R.id.contactEditCellPhone, R.id.contactEditEmail)

    private fun field(id: Int): EditText = findCachedView(id) as EditText

    /** Shows the address book fields, filled from the contact edited when fill is set. */
    private fun showContactFields(fill: Boolean) {
        for (id in contactFields) field(id).visibility = View.VISIBLE
        val displayContactId = intent.getStringExtra("DisplayContactId") ?: return
        lifecycleScope.launch {
            val row = withContext(get<AppDispatchers>().io) { get<ContactsRepository>().serverRow(displayContactId) } ?: return@launch
            editedRow = row
            if (fill) {
                field(R.id.contactEditNickname).setText(row.givenName)
                field(R.id.contactEditFamilyName).setText(row.familyName)
                field(R.id.contactEditWorkPhone).setText(row.workPhone)
                field(R.id.contactEditCellPhone).setText(row.cellPhone)
                field(R.id.contactEditEmail).setText(row.preferredEmail)
                field(R.id.chatAddress).setText(row.chatAddress)
            }
        }
    }

    /** Stores the contact on the server. */
    private fun saveContact() {
        fun text(id: Int): String? = field(id).text.toString().trim().ifEmpty { null }
        val given = text(R.id.contactEditNickname)
        val family = text(R.id.contactEditFamilyName)
        val row = editedRow
        val contact = ServerContact(row?.serverUid, given, family, text(R.id.contactEditWorkPhone), text(R.id.contactEditCellPhone),
            row?.homePhone, text(R.id.contactEditEmail), text(R.id.chatAddress))
        LOG.userAction((if (row == null) "Add" else "Save") + " address book contact")
        lifecycleScope.launch {
            val saved = try {
                withContext(get<AppDispatchers>().io) { get<ContactsRepository>().saveContact(contact) }
            } catch (e: IOException) {
                LOG.log("Saving contact failed: $e", 5)
                null
            }
            if (saved != null) {
                finish()
            } else {
                Toast.makeText(this@ContactEditActivity, R.string.contact_edit_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmField
        val LOG: Logger2 = Logger2(ContactEditActivity::class.java)
    }
}
