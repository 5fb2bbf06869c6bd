/*
 * Fills in a contact's context menu. It loads the contact's raw contacts on the IO dispatcher and
 * stores them on the selection. It then maps the selection to data items and resolves a call
 * number, SMS number and e-mail address from them. These values are written to fields on the
 * fragment. Each menu item is then titled and shown or hidden from those values, the feature and
 * settings checks, and the edit policy.
 */
package max

import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.ContextMenu
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.withContext
import org.koin.core.component.get

class ContactsContextMenuJob(
    private val fragment: ContactsListFragment,
    private val selection: ContactInfo,
    private val contextMenu: ContextMenu) {

    /**
     * This is a suspend function, so it must run inside a coroutine. Only the raw-contact lookup
     * leaves the caller's dispatcher. Each item found below is used without a null check, so the
     * menu must already hold every one of these ids.
     */
    suspend fun addMenuItems() {
        val rawContacts = withContext(fragment.dispatchers.io) {
            fragment.rawContactsRepository.value.getRawContacts(selection.contact.id)
        }
        // This is set before getDataItems, which receives the same selection object.
        selection.rawContacts = rawContacts

        val contactDetails = fragment.contactAddressMapper.value.getDataItems(selection)

        // Call uses callResolver, while SMS and e-mail go through detailResolver. Call and SMS
        // both resolve from Phone.CONTENT_ITEM_TYPE rows.
        val resolvedCall = fragment.callResolver.resolve(contactDetails, Phone.CONTENT_ITEM_TYPE, ContactAction.CALL, selection)
        val resolvedSms = fragment.detailResolver.value.resolve(contactDetails, Phone.CONTENT_ITEM_TYPE, ContactAction.SMS, selection)
        val resolvedEmail = fragment.detailResolver.value.resolve(contactDetails, Email.CONTENT_ITEM_TYPE, ContactAction.EMAIL, selection)

        // The call title below reads callPhoneType and callPhoneNumber back from these fields.
        fragment.callPhoneType = resolvedCall.typeLabel
        fragment.callPhoneNumber = resolvedCall.value
        fragment.smsPhoneNumber = resolvedSms.value
        fragment.emailAddress = resolvedEmail.value

        val call = contextMenu.findItem(R.id.contacts_context_menu_call)
        val smsChat = contextMenu.findItem(R.id.contacts_context_menu_integrated_chat)
        val sms = contextMenu.findItem(R.id.contacts_context_menu_sms)
        val email = contextMenu.findItem(R.id.contacts_context_menu_email)
        val edit = contextMenu.findItem(R.id.contacts_context_menu_edit_contact)
        val delete = contextMenu.findItem(R.id.contacts_context_menu_delete_contact)
        val meeting = contextMenu.findItem(R.id.contacts_context_menu_meeting)

        fragment.callPhoneNumber?.let { phone ->
            // Set call menu item title.
            Redactor.redact(phone)
            // For example, a type label "Mobile" is formatted into contacts_call_phone, and a null
            // label uses the no-type string.
            if (fragment.callPhoneType != null) {
                call.title = fragment.getString(R.string.contacts_call_phone, fragment.callPhoneType)
            } else {
                call.title = fragment.getString(R.string.contacts_call_phone_no_type)
            }
        }
        // The title is set whenever a number exists, but the item shows only if calling is also
        // enabled.
        call.isVisible = fragment.get<FeatureConfig>().isCallingEnabled() && fragment.callPhoneNumber != null

        // With a number and SMS allowed, the title is still set, yet visibility then rests on
        // canSendSms.
        if (fragment.smsPhoneNumber == null || fragment.appSettings.value.isSmsDisabled()) {
            sms.isVisible = false
        } else {
            if (resolvedSms.typeLabel != null) {
                sms.title = fragment.getString(R.string.contacts_sms_phone, resolvedSms.typeLabel)
            } else {
                sms.title = fragment.getString(R.string.contacts_sms_phone_no_type)
            }
            sms.isVisible = fragment.smsHelper.canSendSms()
        }

        // && binds tighter than ||. So the item shows when chat is enabled with a call number, or
        // when the contact is an IM contact and chat is available.
        smsChat.isVisible = fragment.chatHelper.isChatEnabled() && fragment.callPhoneNumber != null ||
                selection.contact.isImContact && fragment.chatHelper.isChatAvailable(true)

        // E-mail needs both a resolved address and at least one installed e-mail app.
        val emailSupported = !EmailAppFinder.findEmailApps(fragment.requireHostContext().packageManager).isEmpty()
        val emailAddress = fragment.emailAddress
        if (emailAddress == null || !emailSupported) {
            email.isVisible = false
        } else {
            // Set e-mail menu item title.
            Redactor.redact(emailAddress)
            if (resolvedEmail.typeLabel != null) {
                email.title = fragment.getString(R.string.contacts_email, resolvedEmail.typeLabel)
            } else {
                email.title = fragment.getString(R.string.contacts_email_no_type)
            }
            email.isVisible = true
        }

        val isStoredContact = fragment.contactTypeChecker.value.isStoredContact(selection)
        val contactIsEditable: Boolean
        val contactIsDeletable: Boolean
        if (isStoredContact) {
            contactIsEditable = fragment.getContactEditPolicy().canEdit(selection)
            contactIsDeletable = fragment.getContactEditPolicy().canDelete(selection)
        } else {
            // Other contacts can be edited but not deleted.
            contactIsEditable = true
            contactIsDeletable = false
        }

        edit.isVisible = contactIsEditable
        delete.isVisible = contactIsDeletable

        // Meeting visibility does not depend on the selected contact.
        meeting.isVisible = fragment.meetingHelper.isMeetingAvailable()
    }

}
