/*
 * Shows one contact's details screen. onCreate reads the launch extras, asks the view model to
 * load the contact by its display id, and each non-null contact the model publishes goes to
 * showContact. showContact fills the list header and builds one row per number, email and chat
 * address, merging phone-book rows read from ContactsContract.Data with the server contact's
 * fields. The edit, delete, view-more and favourite menu items depend on the contact types that
 * showContact derives, so the menu is invalidated after loading, and menu selections made before
 * loading are ignored. In call-transfer mode the activity observes a StatusSubject and finishes
 * once it is no longer in exactly one connected call.
 */
package com.cysadex.contacts.frontend

import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import max.AccountCallsInfo
import max.AppDispatchers
import max.BaseActivity
import max.CallMode
import max.CallOrTransferHelper
import max.CallService
import max.CallServiceProvider
import max.ClickHandler3
import max.ContactAddress
import max.ContactAvatarHelper
import max.ContactDataHelperSession
import max.ContactDeleteDialog
import max.ContactDetailsAdapter
import max.ContactDetailsCallHandler
import max.ContactDetailsViewModel
import max.ContactInfo
import max.ContactType
import max.ContactsManager
import max.ContactsNavigator
import max.DeviceSettings
import max.DialogFragmentBase
import max.DrawableTinter
import max.FeatureConfig
import max.FeatureService
import max.LogRedactor
import max.Logger2
import max.MeetingHelper
import max.PageName
import max.PlatformSettings
import max.RawContact
import max.StatusRepository
import max.StatusSubject
import max.ViewBinder
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements Observer so that update receives AccountCallsInfo from the StatusSubject created in
 * call-transfer mode.
 */
class ContactDetailsActivity : BaseActivity(), Observer {
    /**
     * Set from the "read only" extra. When true the menu is never inflated, updateMenuItems does
     * nothing, and the flag is passed to the adapter.
     */
    private var readOnly = false
    /**
     * Passed to the adapter negated, so a true extra turns the adapter's click handling off.
     */
    private var inhibitClickHandler = false
    /**
     * Combined with isChatEnabled into the adapter's chat-prevented flag.
     */
    private var preventChat = false
    /**
     * A non-null value adds ContactType.IM to contactTypes and hides view more details. Without
     * it, phoneNumber is read from the contact store.
     */
    private var remoteJid: String? = null
    /**
     * Read only when no jid was passed; sent as MailboxNumber to the delete dialog.
     */
    private var phoneNumber: String? = null   // contact's mailbox number
    /**
     * Set from the loaded contact's name; used for the initials and the favourite log line.
     */
    @JvmField var displayText: String? = null
    /**
     * The first non-null phone-book raw id among the contact's raw contacts, or null if every row
     * is a server row.
     */
    private var contactIdLong: Long? = null
    /**
     * Exposed as a Java field and set in showContact.
     */
    @JvmField var contactIdOther: Long? = null
    /**
     * Starts from the loaded contact and flips each time the favourite item is chosen.
     */
    private var isFavourite = false
    /**
     * Stays null until the menu is inflated, and always when readOnly, so updateFavouriteIcon's
     * calls on it do nothing before then.
     */
    private var favouriteMenuItem: MenuItem? = null

    /**
     * Required extra; onCreate throws if it is missing.
     */
    lateinit var displayContactId: String

    /**
     * Resolved from Koin in onCreate with this activity as its parameter.
     */
    lateinit var chatService: CallOrTransferHelper
    private lateinit var sessionHelper: ContactDataHelperSession

    /**
     * Dismissed in onDestroy only while it is visible.
     */
    private var dialogFragment: DialogFragmentBase? = null

    /**
     * Replaced in onCreate only when the extra holds a CallMode.
     */
    private var callMode = CallMode.REGULAR_MODE
    /**
     * Exists only in CALL_TRANSFER_MODE; destroyed in onDestroy.
     */
    private var callObserver: StatusSubject? = null
    /**
     * Latches true after the first non-zero connected-call count and never resets.
     */
    private var inCall = false

    /**
     * Empty until the contact loads. While empty, updateMenuItems shows edit and hides delete.
     */
    private var contactTypes: List<ContactType> = emptyList()
    /**
     * The deduplicated rows handed to the adapter.
     */
    private var callList : List<ContactAddress> = listOf()
    private var originalEntries: List<ContactAddress> = listOf()

    // A map of view id to view, for caching the result of findViewById
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Set only by showContact. onOptionsItemSelected checks isInitialized, and updateMenuItems
     * reads it only when contactTypes has a type that showContact alone can add.
     */
    private lateinit var displayableContact: ContactInfo
    /**
     * Re-enabled in onResume; only the last view passed to disableClickedDetailToCall is kept.
     */
    private var disabledDetailView: View? = null
    /**
     * The adapter built by showContact. changeDefaultContact refreshes it.
     */
    private var contactDetailsHolder: ContactDetailsAdapter? = null
    /**
     * Built when the activity object is constructed, before onCreate runs.
     */
    private val callHandler = ContactDetailsCallHandler(this, getContactStore(), get<CallService>())
    /**
     * Assigned once in init from FeatureConfig.
     */
    private val isChatEnabled: Boolean

    /**
     * Koin resolves each of these lazily, on first access.
     */
    private val callServiceProvider: CallServiceProvider by inject()
    private val avatarHelper: ContactAvatarHelper by inject()
    private val statusRepository: StatusRepository by inject()
    private val contactsManager: ContactsManager by inject()
    private val deviceSettings: DeviceSettings by inject()
    private val contactsNavigator: ContactsNavigator by inject()
    private val contactDetailsViewModel: ContactDetailsViewModel by inject()
    private val dispatchers: AppDispatchers by inject()
    private val featureService: FeatureService by inject()

    // The analytic page and fromPageName for this class
    @JvmField val pageName = PageName.CONTACT_VIEW_DETAILS

    /**
     * Runs at construction, so FeatureConfig is resolved before onCreate.
     */
    init {
        isChatEnabled = get<FeatureConfig>().isChatEnabled()
    }

    override fun getPageName(): PageName {
        return pageName
    }

    /**
     * The order matters: the header must exist before the contact observer can hand it to
     * showContact.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_details_activity)
        // Launching without extras throws here.
        val extras = intent.extras!!
        remoteJid = extras.getString("remote jid")
        preventChat = extras.getBoolean("prevent chat")
        inhibitClickHandler = extras.getBoolean("inhibit_click_handler")
        readOnly = extras.getBoolean("read only")
        displayContactId = extras.getString("DisplayContactId")!!

        val mode = extras.getSerializable("ActivityCallMode")
        // A missing or non-CallMode extra keeps REGULAR_MODE.
        callMode = if (mode is CallMode) mode else callMode
        val toolbar = findCachedView(R.id.toolbar) as MaxToolbar
        toolbar.setTitleRes(this, R.string.view_contact_toolbar_title)
        // Logs and counts the view only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            LOG.log("Show contact details for jid: " + LogRedactor.redact(remoteJid), 4)
            getAnalytics().logEvent("Contact viewed")
        }
        dialogFragment = DialogFragmentBase()

        chatService = get<CallOrTransferHelper> { parametersOf(this@ContactDetailsActivity) }
        sessionHelper = get<ContactDataHelperSession> { parametersOf(this@ContactDetailsActivity) }

        // The "number" value may be absent from the store's current values, which leaves
        // phoneNumber null.
        if (remoteJid == null) {
            val cv = getContactStore().getCurrentValues()
            phoneNumber = cv?.getAsString("number")
        }

        // The header is added here; the adapter comes later, in showContact.
        val list = findViewById<ListView>(android.R.id.list)
        val header = layoutInflater.inflate(
            R.layout.view_contact_profile_picture_and_buttons,
            null
        )
        list.divider = null
        list.addHeaderView(header)

        // Load the details of the contact being viewed
        val contactId = displayContactId
        // Loading runs in lifecycleScope, so it is cancelled when the activity is destroyed. The
        // result arrives through the contact LiveData observed below.
        lifecycleScope.launch {
            contactDetailsViewModel.startLoadingData(contactId)
        }
        header.findViewById<View>(R.id.contactInviteToMeeting).setOnClickListener(ClickHandler3(this, 7))
        // Observed with this activity's lifecycle. Null values are ignored, and every non-null
        // value rebuilds the list.
        contactDetailsViewModel.contact.observe(this) { found -> if (found != null) showContact(found, header) }

        // Only transfer mode watches call counts; update finishes the screen when the call count
        // changes.
        if (callMode == CallMode.CALL_TRANSFER_MODE) {
            callObserver = StatusSubject()
            callObserver?.addObserver(this)
        }
    }

    fun currentDisplayContactId(): String {
        return displayContactId
    }

    fun currentDisplayText(): String? {
        LogRedactor.redact(displayText)
        return displayText
    }

    /**
     * Reads displayableContact, so it must run only after showContact has set it. Initials come
     * from displayText and are cleared when a photo exists.
     */
    private fun updatePictureAndPresence(hasPhoto: Boolean) {
        (findCachedView(R.id.viewContactInitials) as TextView).text =
            if (!hasPhoto) ContactAvatarHelper.getInitials(displayText)
            else null

        // Picture
        (findCachedView(R.id.contactPhoto) as ImageView).visibility =
            if (hasPhoto) View.VISIBLE else View.GONE
        (findCachedView(R.id.viewContactInitials) as TextView).visibility =
            if (hasPhoto) View.GONE else View.VISIBLE
        (findCachedView(R.id.contactDetailsPictureContainer) as FrameLayout).visibility =
            View.VISIBLE
        ViewBinder.setHasPhoto(
            findCachedView(R.id.contactDetailsPictureContainer) as FrameLayout,
            hasPhoto
        )

        // Presence
        val s = displayableContact.presence?.getStatus()
        // With no status, the presence label and icon keep their layout values.
        if (s != null) {
            LOG.log("Presence status for " + LogRedactor.redact(remoteJid) + " is " + s, 4)
            (findCachedView(R.id.viewContactPresence) as TextView).setText(s.label)
            (findCachedView(R.id.viewContactPresenceIndicator) as ImageView).setImageResource(s.iconRes)
        }
        (findCachedView(R.id.viewContactName) as TextView).text = displayableContact.contact.name
    }

    /**
     * Marks the tapped detail row disabled until the next onResume.
     */
    fun disableClickedDetailToCall(view: View?) {
        disabledDetailView = view
        view?.isEnabled = false
    }

    /**
     * Picks the on or off star, tints it with BRAND_ICON_TINT_INVERT, and sets the matching add or
     * remove string as the item's title.
     */
    private fun updateFavouriteIcon(isFavourite: Boolean) {
        val iconId = if (isFavourite) R.drawable.fave_on else R.drawable.fave_off
        val drawable = ResourcesCompat.getDrawable(resources, iconId, null)
        DrawableTinter.tint(
            drawable,
            getResources().getColor(R.color.BRAND_ICON_TINT_INVERT)
        )

        favouriteMenuItem?.setIcon(drawable)

        val stringId = if (isFavourite) {
            R.string.contacts_remove_contact_from_favourite_button_contdesc
        } else {
            R.string.contacts_add_contact_to_favourite_button_contdesc
        }
        favouriteMenuItem?.setTitle(getString(stringId))
    }

    /**
     * Dismisses the dialog only while it is showing, then releases the call observer before the
     * base teardown.
     */
    override fun onDestroy() {
        if (dialogFragment != null && dialogFragment!!.isVisible) {
            dialogFragment?.dismiss()
        }
        callObserver?.destroy()
        super.onDestroy()
    }

    /**
     * Id 1 is the delete dialog that onOptionsItemSelected requests. Keys that were not put in the
     * bundle read as null here.
     */
    override fun onCreateDialog(dialogId: Int, args: Bundle): Dialog {
        val deleteDialog: Dialog
        val mailboxNumber = args.getString("MailboxNumber")
        val contactId = args.getString("DisplayContactId")
        val remoteJid = args.getString("Jid")
        deleteDialog = if (dialogId == 1) {
            ContactDeleteDialog.create(
                featureService, applicationContext, contactId,
                mailboxNumber, this, lifecycleScope, remoteJid
            )
        } else {
            super.onCreateDialog(dialogId, args)
        }
        return deleteDialog
    }

    /**
     * In readOnly mode nothing is inflated, so updateMenuItems has no items to change.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!readOnly) {
            menuInflater.inflate(R.menu.contact_details_menu, menu)
            favouriteMenuItem = menu.findItem(R.id.contact_details_favourite)
            updateFavouriteIcon(isFavourite)
        }

        updateMenuItems(menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Later checks override earlier ones. For example, [CP] gives edit = canEdit and delete =
     * canDelete; [CP, IM] shows edit even if canEdit is false; [NATIVE] shows edit and hides
     * delete; an empty list shows edit and hides delete.
     */
    fun updateMenuItems(menu: Menu) {
        if (!readOnly) {
            var bDisplayEdit = false
            if (contactTypes.contains(ContactType.CP)
                || contactTypes.contains(ContactType.BG_OFFSWITCH)
                || contactTypes.contains(ContactType.BG_ONSWITCH)
            ) {
                LOG.log("Can determine menu now, since service connected", 4)
                bDisplayEdit = contactsNavigator.canEdit(displayableContact)
            }
            if (contactTypes.isEmpty()
                || contactTypes.contains(ContactType.IM)
                || contactTypes.contains(ContactType.NATIVE)
            ) {
                bDisplayEdit = true
            }

            var canDelete = false
            if (!contactTypes.isEmpty()
                && !contactTypes.contains(ContactType.BG_OFFSWITCH)
                && !contactTypes.contains(ContactType.BG_ONSWITCH)
                && !contactTypes.contains(ContactType.NATIVE)
            ) {
                canDelete = if (contactTypes.contains(ContactType.CP)) {
                    contactsNavigator.canDelete(displayableContact)
                } else {
                    true
                }
            }

            // Resolved from Koin on every call.
            val pm = get<PlatformSettings>()
            // Shown only without a jid, and then when the platform supports more details or a
            // phone-book row exists.
            val showViewMore = remoteJid == null &&
                    (pm.supportsMoreDetails() || contactTypes.contains(ContactType.NATIVE))

            val menu_edit_contact = menu.findItem(R.id.contact_details_edit_contact)
            menu_edit_contact.isVisible = bDisplayEdit
            val menu_view_more_details = menu.findItem(R.id.contact_details_view_more_details)
            menu_view_more_details.isVisible = showViewMore
            val menu_contact_details_delete_contact = menu.findItem(R.id.contact_details_delete_contact)
            menu_contact_details_delete_contact.isVisible = canDelete
        }
    }

    /**
     * Runs each time the menu is prepared, including after showContact calls
     * invalidateOptionsMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        updateMenuItems(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the selection without acting until a contact has loaded.
        if (!::displayableContact.isInitialized) {
            return true
        }
        return when (item.itemId) {
            R.id.contact_details_edit_contact -> {
                LOG.userAction("Selected edit from menu")
                // Any contact with a jid edits through ContactEditActivity, even when it also has
                // phone-book or server rows.
                if (contactTypes.contains(ContactType.IM)) {
                    LOG.log("Edit Chat contact: " + LogRedactor.redact(remoteJid), 4)
                    val nickname = displayableContact.contact.name
                    val editActivity =
                        Intent(this, ContactEditActivity::class.java)
                    editActivity.putExtra("extra is chat contact", true)
                    editActivity.putExtra("remote jid", remoteJid)
                    editActivity.putExtra("nickname", nickname)
                    editActivity.putExtra("fromPageName", pageName)
                    startActivity(editActivity)
                } else {
                    LOG.log("Edit contact: " + displayableContact.contact.id, 4)
                    contactsNavigator.editContact(
                        this,
                        displayableContact,
                        pageName
                    )
                }
                true
            }

            R.id.contact_details_delete_contact -> {
                // Under monkey testing no dialog is shown, but the item still counts as handled.
                if (!ActivityManager.isUserAMonkey()) {
                    val bundle = Bundle(3)
                    // The bundle gets Jid only for IM and the id and mailbox number only for CP,
                    // so a contact with both types fills all three keys.
                    if (contactTypes.contains(ContactType.IM)) {
                        LOG.userAction("Delete chat contact " + LogRedactor.redact(remoteJid))
                        bundle.putString("Jid", remoteJid)
                    }
                    if (contactTypes.contains(ContactType.CP)) {
                        LOG.userAction("Delete CommPortal contact with id " + displayContactId)
                        bundle.putString("DisplayContactId", displayContactId)
                        bundle.putString("MailboxNumber", phoneNumber)
                    }
                    // Id 1 matches the delete branch of onCreateDialog.
                    showDialog(
                        1,
                        bundle
                    )
                }
                true
            }

            R.id.contact_details_view_more_details -> {
                LOG.userAction("Selected view more details from menu")
                contactsNavigator.viewMoreDetails(this, displayableContact, pageName)
                true
            }

            R.id.contact_details_favourite -> {
                LOG.userAction((if (isFavourite) "Remove" else "Add") + " " + LogRedactor.redact(currentDisplayText()) + " as favourite contact")
                // A DialogFragmentBase stays on screen while the flag flips and is saved on the
                // background dispatcher. The icon update and dismissal then run on Main.
                val dialog = DialogFragmentBase()
                dialog.show(supportFragmentManager, "")
                lifecycleScope.launch(dispatchers.background) {
                    isFavourite = !isFavourite
                    contactsManager.setFavourite(currentDisplayContactId(), isFavourite)
                    withContext(Dispatchers.Main) {
                        updateFavouriteIcon(isFavourite)
                        dialog.dismiss()
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Re-enables the row disabled by disableClickedDetailToCall before the base resume.
     */
    override fun onResume() {
        // Reset any prior view's enabled state.
        if (disabledDetailView != null) {
            disabledDetailView!!.isEnabled = true
        }
        super.onResume()
    }

    override fun update(
        aObserverable: Observable?,
        aObject: Any?
    ) {
        // Example with counts 0, 1, 0: the first 0 does nothing, 1 sets inCall, and the second 0
        // finishes. Counts 1 then 2 also finish.
        if (aObject is AccountCallsInfo) {
            val callsInfo = aObject
            LOG.log("Got new AccountCallsInfo, connected calls now: " + callsInfo.connectedCalls, 4)
            inCall = inCall || callsInfo.connectedCalls != 0
            if (inCall && callsInfo.connectedCalls != 1) {
                LOG.log("No longer in a single call, finish the activity", 4)
                finish()
            }
        }
    }

    /**
     * Only views that were found are cached, so a missing id is searched again on every call.
     */
    private fun findCachedView(res_id: Int): View? {
        var result = viewCache[res_id]
        if (result == null) {
            result = findViewById(res_id)
            if (result != null) {
                viewCache[res_id] = result
            }
        }
        return result
    }

    /** The contact details model, made on first use. */
    @JvmField
    val viewModelLazy: Lazy<ContactDetailsViewModel> = lazy { contactDetailsViewModel }

    /** Opens the meeting invitation for this contact. */
    @JvmField
    val dialogManager: MeetingHelper = get()

    /** The addresses listed now; marking one as default clears the others of its kind. */
    val previousCallList: List<ContactAddress>
        get() = callList

    /**
     * Makes the address the contact's default for its kind: the phone book's row becomes its
     * primary (and super-primary) one. Runs off the main thread.
     */
    fun changeDefaultContact(address: ContactAddress, activity: android.app.Activity) {
        // Server rows are built with a null id, so nothing happens for them.
        val rowId = address.id ?: return
        val values = android.content.ContentValues()
        values.put(android.provider.ContactsContract.Data.IS_PRIMARY, 1)
        values.put(android.provider.ContactsContract.Data.IS_SUPER_PRIMARY, 1)
        activity.contentResolver.update(
            android.content.ContentUris.withAppendedId(android.provider.ContactsContract.Data.CONTENT_URI, rowId),
            values, null, null)
        address.isDefault = true
        // Posted to the UI thread because the adapter must be refreshed there.
        activity.runOnUiThread { contactDetailsHolder?.notifyDataSetChanged() }
    }

    /**
     * Shows the contact the model read: the header (name, initials or photo, presence), a row for
     * each number, email and chat address (the phone book's rows with their ids and default
     * marks; the server's from its fields), the favourite mark, and the menu for its types.
     */
    private fun showContact(found: ContactInfo, header: View) {
        displayableContact = found
        displayText = found.name
        isFavourite = found.isFavourite
        val rows = found.rawContacts.orEmpty()
        // Each raw contact maps to NATIVE or CP, IM is added when a jid exists, and duplicates are
        // dropped. Two phone-book rows and one server row with a jid give [NATIVE, CP, IM].
        contactTypes = (rows.map { if (it.contactType == RawContact.TYPE_NATIVE) ContactType.NATIVE else ContactType.CP } +
            listOfNotNull(ContactType.IM.takeIf { remoteJid != null })).distinct()
        contactIdLong = rows.firstNotNullOfOrNull { it.nativeContactRawId }
        // The id of the contact's chat row: the phone book's contact, else the app's own row (a network contact).
        contactIdOther = contactIdLong ?: rows.firstOrNull()?.uid
        val addresses = ArrayList<ContactAddress>()
        // Phone-book rows are read from the phone book with real ids; server rows use their work,
        // cell, home and email fields with null ids.
        for (row in rows) {
            val rawId = row.nativeContactRawId
            if (rawId != null) {
                addresses.addAll(phoneBookAddresses(rawId))
            } else {
                row.workPhone?.let { addresses.add(ContactAddress(null, null, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, arrayOf(it), android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_WORK)) }
                row.cellPhone?.let { addresses.add(ContactAddress(null, null, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, arrayOf(it), android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)) }
                row.homePhone?.let { addresses.add(ContactAddress(null, null, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, arrayOf(it), android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_HOME)) }
                row.preferredEmail?.let { addresses.add(ContactAddress(null, null, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, arrayOf(it), android.provider.ContactsContract.CommonDataKinds.Email.TYPE_WORK)) }
            }
            // Each raw contact with a non-empty chat address adds one chat row.
            row.chatAddress?.takeIf { it.isNotEmpty() }?.let { addresses.add(ContactAddress(contactIdOther, contactIdLong, ContactAddress.MIME_TYPE_IM, arrayOf(it))) }
        }
        // One row per number (by its digits) or address; the phone book's row wins over the server's.
        callList = addresses.sortedBy { it.id == null }.distinctBy { a ->
            a.mimeType + ":" + if (a.mimeType == android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) a.values[0].filter { it.isDigit() } else a.values[0].lowercase()
        }
        // Holds the same list object as callList.
        originalEntries = callList
        // The adapter's chat flag says chat is prevented: it sets the chat row's listeners when it is false.
        val adapter = ContactDetailsAdapter(this, ArrayList<Any?>(callList), contactIdLong, found.name, true,
            !isChatEnabled || preventChat, readOnly, !inhibitClickHandler)
        contactDetailsHolder = adapter
        // Each new contact replaces the previous adapter.
        findViewById<ListView>(android.R.id.list).adapter = adapter
        // The header's views are found through it until the list has laid it out.
        for (id in intArrayOf(R.id.viewContactInitials, R.id.contactPhoto, R.id.contactDetailsPictureContainer,
                R.id.viewContactPresence, R.id.viewContactPresenceIndicator, R.id.viewContactName)) {
            viewCache[id] = header.findViewById(id)
        }
        // Asks the repository by chat address only when the model left the presence null.
        found.presence = found.presence ?: statusRepository.getPresence(found.chatAddress)
        found.photo?.let { (findCachedView(R.id.contactPhoto) as ImageView).setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size)) }
        updatePictureAndPresence(found.photo != null)
        updateFavouriteIcon(isFavourite)
        // Triggers onPrepareOptionsMenu, so updateMenuItems sees the new contactTypes.
        invalidateOptionsMenu()
    }

    /** The phone book's number and email rows of the raw contact, with its default marks. */
    private fun phoneBookAddresses(rawId: Long): List<ContactAddress> {
        val found = ArrayList<ContactAddress>()
        // The projection order fixes the column indexes below: 0 id, 1 mime type, 2 value, 3 type,
        // 4 label, 5 primary. A null cursor yields an empty list, and use closes the cursor.
        contentResolver.query(android.provider.ContactsContract.Data.CONTENT_URI,
            arrayOf(android.provider.ContactsContract.Data._ID, android.provider.ContactsContract.Data.MIMETYPE,
                android.provider.ContactsContract.Data.DATA1, android.provider.ContactsContract.Data.DATA2,
                android.provider.ContactsContract.Data.DATA3, android.provider.ContactsContract.Data.IS_PRIMARY),
            android.provider.ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + android.provider.ContactsContract.Data.MIMETYPE + " IN (?, ?)",
            arrayOf(rawId.toString(), android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE), null)?.use { c ->
            while (c.moveToNext()) {
                // Rows with no value in DATA1 are skipped.
                val value = c.getString(2) ?: continue
                // A non-zero IS_PRIMARY marks the row as the default for its kind.
                found.add(ContactAddress(c.getLong(0), rawId, c.getString(1), arrayOf(value), c.getInt(3), c.getString(4), c.getInt(5) != 0))
            }
        }
        return found
    }

    companion object {
        /**
         * Shared by every instance; onCreate, update and the menu handlers log through it.
         */
        @JvmField val LOG: Logger2 = Logger2(ContactDetailsActivity::class.java)
    }
}
