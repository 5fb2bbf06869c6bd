package max

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import android.util.SparseIntArray
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.global.frontend.SplashScreenActivity
import com.cysadex.im.IMProvider
import com.cysadex.pjsip.PPSData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.util.Locale
import java.util.Objects

open class ImSettings(val context: Context) : KoinComponent {

    private var initialized: Boolean = false
    private var imEnabled: Boolean = false
    private var groupImEnabled: Boolean = true
    private var integratedSmsEnabled: Boolean = true
    companion object {
        private val LOG = Logger2(ImSettings::class.java)
    }

    private val config: CdapStore by inject()

    private val ppsData: ContactDetailsViewModel by inject()

    private val roster: RecipientNameFormatter by inject()

    val accountInfo: ImAccount by inject()

    val contactResolver: NumberFormatter by inject()

    val ppsDataHolder: PpsDataHolder by inject()

    fun resolveSingleAddress(addresses: Array<String>): String? {
        // Both empty arrays and arrays of two or more addresses give null.
        if (addresses.size != 1) {
            // Only a single address can be resolved
            return null
        }
        val address = addresses[0]
        // An SMS address is stripped and normalized only when integrated SMS is enabled. Otherwise
        // it is returned unchanged, domain included.
        return if (isIntegratedSmsEnabled() && SmsAddressValidator.isSmsAddress(address)) {
            normalizeAddress(SmsAddressValidator.stripSmsDomain(address))
        } else {
            address
        }
    }

    /**
     * Normalize addresses of at least 7 characters as phone numbers.
     */
    fun normalizeAddress(address: String): String {
        var result: String = address
        // Shorter strings are returned as given. For example, "12345" (5 characters) is not
        // normalized.
        if (address.length >= 7) {
            // The resolver is loaded before normalize uses it.
            contactResolver.ensureLoaded()
            result = NumberFormatter.normalize(contactResolver, address)
        }
        return result
    }
    /**
     * Marks that something has changed that might affect the IM configuration.  Once this is called,
     * the logic in [determineImEnabled] will be applied again.
     */
    fun resetImState() {
        LOG.log("resetIMEnabled", 4)
        // This shares the lock with determineImEnabled, so a reset can't land between its reading
        // and setting of initialized.
        synchronized(this) {
            initialized = false
        }
    }

    fun startImLogin(context: Context) {
        if (isSignedInForIm(true)) {
            LOG.log("Signed into IM so start the login process", 4)
            // The application context is used for the intent, while the given context starts the
            // service.
            val intent = Intent(context.applicationContext, AppService::class.java).apply {
                action = "com.cysadex.cp.SonicNet_724.im.IM_LOGIN"
            }
            ServiceLauncher.start(context, intent)
        } else {
            LOG.log("Not signed into IM", 4)
        }
    }

    /**
     * Returns `true` if the user should be signed in to IM: the app is logged in,
     * IM is enabled, the user hasn't signed out of IM and either has an IM address
     * or IM is provisioned through CommPortal.
     *
     * @param shouldLogReason whether to log why the user should not be signed in
     * @return true if the user should be signed in to IM.
     */
    fun isSignedInForIm(shouldLogReason: Boolean): Boolean {
        var logReason: String? = null
        val signedInForIm: Boolean
        // The checks run in this order and the first failure gives the logged reason. For example,
        // a logged-out app reports "app not logged in" even if IM is also disabled.
        if (LegalDocs.isLoggedOut()) {
            logReason = "app not logged in"
            signedInForIm = false
        } else if (!determineImEnabled()) {
            logReason = "IM not enabled"
            signedInForIm = false
        } else if (ImAccount.isSignedOut(accountInfo)) {
            logReason = "user has signed out"
            signedInForIm = false
        } else {
            // CommPortal provisioning counts as signed in even when the account has no IM address
            // yet.
            signedInForIm = isCommPortalProvisioning || ImAccount.getAddress(accountInfo).isNotEmpty()
            if (!signedInForIm) {
                logReason = "no IM address"
            }
        }

        if (shouldLogReason && logReason != null) {
            LOG.log("Should not be signed in because $logReason", 4)
        }
        return signedInForIm
    }

    /**
     * Returns true if Group IM is enabled
     *
     * @return true if the group IM is enabled
     */
    fun isGroupImEnabled(): Boolean {
        // This locks the same monitor as the @Synchronized methods, so the nested call to
        // determineImEnabled re-enters the lock and does not block.
        synchronized(this) {
            if (!initialized) {
                determineImEnabled()
            }
            return groupImEnabled
        }
    }

    /**
     * Returns `true` if the basic feature of IM is enabled in the current info
     * about the user.
     *
     */
    @Synchronized
    fun determineImEnabled(): Boolean {
        // initialized becomes true only in the logged-in branch, so while logged out this block
        // runs again on every call and keeps reading the saved prefs.
        if (!initialized) {
            // Touching config resolves the lazy injection before any flag changes.
            Objects.requireNonNull(config)
            imEnabled = true

            if (LegalDocs.isLoggedIn()) {
                val featureService: FeatureService = get()
                imEnabled = featureService.isImAllowed()
                // Group chat is off for a restricted account even when the setting allows it.
                groupImEnabled = featureService.settings().im.groupChat && featureService.isRestricted() == false
                // Integrated SMS needs all three: the setting, an unrestricted account and
                // CommPortal provisioning.
                integratedSmsEnabled = featureService.settings().im.integratedSms && featureService.isRestricted() == false && isCommPortalProvisioning
                LOG.log("IM is " + (if (imEnabled) "en" else "dis") + "abled based on account settings", 4)
                LOG.log("GroupIM is " + (if (groupImEnabled) "en" else "dis") + "abled based on account settings", 4)
                LOG.log("Integrated SMS is " + (if (integratedSmsEnabled) "en" else "dis") + "abled based on account settings and SIP PS data", 4)
                initialized = true

                LOG.log("Determined IM as " + imEnabled + ", GroupIM as " + groupImEnabled, 4)

                // Save the determined IM availability
                AppPrefs.putBoolean("isIMAllowed", imEnabled)
                AppPrefs.putBoolean("isGroupIMAllowed", groupImEnabled)
                AppPrefs.putBoolean("isIntegratedSmsAllowed", integratedSmsEnabled)
            } else {
                // If we can't determine enablement yet then use the value from the last
                // time we could determine it
                if (!AppPrefs.contains("isIMAllowed")) {
                    LOG.log("Cannot determine whether IM allowed", 6)
                    // Reset these to their defaults
                    groupImEnabled = true
                    integratedSmsEnabled = true
                    // With no saved value, IM is reported as enabled. imEnabled was already set to
                    // true above, and initialized stays false.
                    return true
                }

                imEnabled = AppPrefs.getBoolean("isIMAllowed", true)
                // Group chat can never be on while IM itself is off. For example, saved values of
                // false for IM and true for group give false for both.
                groupImEnabled = imEnabled && AppPrefs.getBoolean("isGroupIMAllowed", true)
                integratedSmsEnabled = AppPrefs.getBoolean("isIntegratedSmsAllowed", true)
                LOG.log("Got IMEnabled setting " + (if (imEnabled) "en" else "dis") + "abled from sharedPrefs - assume this is boot time", 4)
                LOG.log("Got GroupChatEnabled setting " + (if (groupImEnabled) "en" else "dis") + "abled from sharedPrefs - assume this is boot time", 4)
                LOG.log("Got Integrated SMS Enabled setting " + (if (integratedSmsEnabled) "en" else "dis") + "abled from sharedPrefs - assume this is boot time", 4)
            }

            // Only the logged-in branch sets initialized, so resource variants are replaced only
            // from live account settings, never from saved prefs.
            if (initialized) {
                if (integratedSmsEnabled) {
                    LOG.log("Initialize resource variants for integrated SMS", 4)
                    val integratedSmsResVariants = SparseIntArray()
                    integratedSmsResVariants.put(
                        R.string.chat_submit_button,
                        R.string.chat_submit_button_IM_WITH_SMS
                    )
                    integratedSmsResVariants.put(
                        R.string.menu_sign_out_of_chat,
                        R.string.menu_sign_out_of_chat_IM_WITH_SMS
                    )
                    integratedSmsResVariants.put(
                        R.string.tutorial_im_title,
                        R.string.tutorial_im_title_IM_WITH_SMS
                    )
                    integratedSmsResVariants.put(
                        R.string.tutorial_im_intro,
                        R.string.tutorial_im_intro_IM_WITH_SMS
                    )
                    integratedSmsResVariants.put(
                        R.string.you_have_no_im_contacts,
                        R.string.you_have_no_im_contacts_IM_WITH_SMS
                    )
                    // Each entry maps a default string to its IM-with-SMS wording. The whole map
                    // is replaced at once.
                    PhoneGlobals.resourceVariants = integratedSmsResVariants
                } else {
                    LOG.log("No resource variants required", 4)
                    PhoneGlobals.resourceVariants = null
                }
            }
        }
        return imEnabled
    }

    /**
     * Is integrated SMS enabled
     * @return true if integrated SMS is enabled
     */
    @Synchronized
    fun isIntegratedSmsEnabled(): Boolean {
        if (!initialized) {
            determineImEnabled()
        }
        return integratedSmsEnabled
    }

    /**
     * Turn a phone number into the address used to send it an SMS over IM.
     *
     * @param address A phone number.
     * @return The normalized number at the SMS subdomain of the IM domain
     */
    fun toSmsAddress(address: String): String {
        val ppsData = ppsDataHolder.currentData()
        var domain = ppsData?.imDomain ?: ""
        if (domain.isEmpty()) {
            LOG.log("Trying to send an SMS but the IM domain isn't populated", 5)
        }

        // For example, a number with domain "example.com" gives "<normalized>@sms.example.com".
        // With no IM domain the result ends in "@sms.".
        return "${normalizeAddress(address)}@sms.$domain"
    }

    /**
     * Is integrated SMS available in the current mode
     * @return true if integrated SMS is available
     */
    @Synchronized
    fun isSmsAndImAvailable(): Boolean {
        return isIntegratedSmsEnabled() && isSignedInForIm(true)
    }

    /** Group chats are offered (the GroupChatEnabled setting). */
    fun isGroupChatEnabled(): Boolean = isGroupImEnabled()

    /** A conversation may go over IM or SMS, picked per message (integrated SMS while signed in to IM). */
    fun isAdvancedMessagingEnabled(): Boolean = isSmsAndImAvailable()

    /**
     * Initiate renaming a group chat by sending an intent to AppService
     * @param context A context needed to start AppService
     * @param conversationId The id of the group chat conversation to rename
     * @param subject The new subject name to give the group chat
     */
    fun setGroupChatSubject(context: Context, conversationId: String, subject: String?) {
        val intent = Intent(context, AppService::class.java).apply {
            action = "com.cysadex.cp.SonicNet_724.im.SET_GROUP_CHAT_SUBJECT"
            putExtra("conversation id", conversationId)
            putExtra("subject", subject)
        }
        context.startService(intent)
    }

    /**
     * Send an intent to AppService to remove a contact from the user's network
     * roster
     * @param context A context needed to start AppService
     * @param remoteJid The unique identifier of the contact to remove
     * @param receiver An optional ResultReceiver to receive the result
     *        of the request
     */
    fun removeFromRoster(context: Context, remoteJid: String, receiver: ResultReceiver?) {
        val intent = Intent(context, AppService::class.java).apply {
            action = "com.cysadex.cp.SonicNet_724.im.REMOVE_FROM_ROSTER"
            // The receiver extra is added even when it is null.
            putExtra("receiver", receiver)
            putExtra("remote jid", remoteJid)
        }
        context.startService(intent)
    }

    /**
     * Works out how to send to the given addresses: 2 for a group chat, 3 if every
     * address is an SMS number and integrated SMS is enabled, otherwise 1.
     *
     * @param addresses The addresses of the participants of the conversation
     * @return The send mode.
     */
    fun getSendMode(addresses: Array<String>): Int {
        // Each address is checked in order and the first decision wins. A group-chat address
        // returns 2 before integrated SMS is considered. An empty array returns 3.
        for (addr in addresses) {
            if (RecipientNameFormatter.isGroupChatAddress(addr)) {
                return 2
            }
            if (!isIntegratedSmsEnabled()) {
                return 1
            }
            if (!SmsAddressValidator.isSmsNumber(addr)) {
                return 1
            }
        }
        // This is reached only when every address is an SMS number and integrated SMS is enabled.
        return 3 // single-sms if only sms addresses and integrated sms is enabled
    }

    suspend fun getRosterEntriesForConversation(rosterEntries: List<RosterEntry>, rosterItems: List<RosterItem>, conversationId: String): List<RosterEntry> {

        val result = when {
            // The SMS check comes first, so an SMS-number conversation id is never matched as a
            // group chat or against the roster.
            isIntegratedSmsEnabled() && SmsAddressValidator.isSmsNumber(conversationId) -> {
                contactResolver.ensureLoaded()
                listOf(RosterEntry.forNumber(conversationId, conversationId, contactResolver))
            }
            RecipientNameFormatter.isGroupChatAddress(conversationId) -> {
                rosterItems.filter { it.conversationId == conversationId }.map { it.entry }
            }
            else -> rosterEntries.filter { it.address == conversationId }
        }
        return result
    }

    suspend fun getRosterEntriesForNonGroupConversation(address: String): List<RosterEntry> {
        val ppsDataList = ppsData.getContacts()
        val result = when {
            isIntegratedSmsEnabled() && SmsAddressValidator.isSmsNumber(address) -> {
                contactResolver.ensureLoaded()
                listOf(RosterEntry.forNumber(address, address, contactResolver))
            }
            else-> {
                get<ConversationRepository>().getRosterEntries(address, ppsDataList)
            }
        }
        ChatAddressFormatter.format(address)
        return result
    }

    @SuppressLint("Recycle")
    suspend fun getAllRosterEntriesForGroupChats(groupChats: List<GroupChatEntry>): List<RosterItem> {
        val cursor = context.contentResolver.query(IMProvider.ROSTER_URI, RosterEntry.Columns.PROJECTION, null, null, null)
        // Column indices follow the order of RosterEntry.Columns.PROJECTION.
        return cursor.mapRows { cursor ->
                val registrationName = cursor.getString(1)
                val lyncAddress = cursor.getString(2)
                val contactType = cursor.getString(3)
                // A row counts as a favorite whenever it has any contact type.
                val isFavorite = contactType != null

                val defaultName = cursor.getString(4)
                // A null or empty default name falls back to the address.
                val name = if (defaultName.isNullOrEmpty()) lyncAddress else defaultName
                val groupChat = groupChats.find { groupChat -> groupChat.address == lyncAddress }

                val alias = ConversationInfo.create(context, cursor.getInt(5), cursor.getInt(6), cursor.getString(7), 0)

                // A matching group chat supplies the name and alias in place of the roster's.
                if (groupChat != null) {
                    RosterItem(registrationName, RosterEntry(groupChat.name, lyncAddress, groupChat.alias, alias, isFavorite))
                } else {
                    RosterItem(registrationName, RosterEntry(name, lyncAddress, null, alias, isFavorite))
                }
            }
    }

    fun createImNotificationIntent(context: Context, isNotificationIntent: Boolean): Intent {
        return Intent(context, SplashScreenActivity::class.java).apply {
            putExtra("TabId", DialerTab.CHAT)
            // The action is set only for notification use. Otherwise the intent just opens the
            // chat tab.
            if (isNotificationIntent) {
                action = "com.cysadex.cp.SonicNet_724.im.IM_NOTIF"
            }
        }
    }

    /**
     * Return true if IM is provisioned through CommPortal
     */
    val isCommPortalProvisioning: Boolean
        get() = isCommPortalProvisioned(ppsDataHolder.currentData())

    /** The chat address is set by CommPortal provisioning, so the user does not edit it. */
    fun isAddressManaged(): Boolean = isCommPortalProvisioning

    /**
     * Missing PPS data logs a warning and counts as not CommPortal.
     */
    fun isCommPortalProvisioned(ppsData: PPSData?): Boolean {
        if (ppsData == null) {
            LOG.log("Checking pps data when it is not available", 5)
        }
        return ppsData != null && "CommPortal" == ppsData.imProvisioningMethod
    }

    /**
     * Return true if the device is capable of auto-provisioning
     */
    val isImAutoProvisioned: Boolean
        get() {
            val isAutoProvBgImEnabled = isAutoProvBgIm
            val isEnabledAndSignedIn = isSignedInForIm(true /*shouldLogReason */)
            val isCommPortalProvisioningMethod = isCommPortalProvisioning
            LOG.log("isAutoProvBgImEnabled $isAutoProvBgImEnabled isEnabledAndSignedIn $isEnabledAndSignedIn isCommPortalProvisioningMethod $isCommPortalProvisioningMethod", 4)
            // All three are evaluated first, so all of them are logged, and sign-in logs its own
            // reason too.
            return isAutoProvBgImEnabled && isEnabledAndSignedIn && isCommPortalProvisioningMethod
        }

    val isAutoProvBgIm: Boolean
        get() {
            val ppsData = ppsDataHolder.currentData()
            if (ppsData == null) {
                LOG.log("Checking pps data when it is not available", 5)
            }
            // Be optimistic and return true before Pps data are available
            return ppsData == null || ppsData.autoProvBgIm
        }

    fun resolveDisplayName(address: String): String? {
        val matchContact = resolveContact(address)
        return matchContact.displayName
    }

    fun resolveContact(address: String): SimpleContactEntry {
        var matchContact: SimpleContactEntry? = null
        if (SmsAddressValidator.isSmsAddress(address)) {
            contactResolver.ensureLoaded()
            val addr = SmsAddressValidator.stripSmsDomain(address)
            val contactMatches = BlockingCalls.run(ContactQuery(addr, null)) as List<*>
            // One match gives the contact's name and id. Several matches give only the formatted
            // number, with no contact id.
            if (contactMatches.size == 1) {
                matchContact = SimpleContactEntry((contactMatches[0] as ContactMatch).displayName,
                    (contactMatches[0] as ContactMatch).contactID)
            } else if (contactMatches.size > 1) {
                matchContact = SimpleContactEntry(contactResolver.formatForDisplay(addr))
            } else {
                // An empty stripped address stays empty rather than being formatted.
                matchContact = SimpleContactEntry(if (addr.isNotEmpty()) contactResolver.formatForDisplay(addr) else addr)
            }
        } else {
            val cursor = get<ConversationRepository>().contentResolver.query(
                ConversationRepository.contactUri(address), SimpleContactEntry.ContactQueryColumns.PROJECTION, null, null, null)
            matchContact = cursor?.use {
                if (it.moveToFirst()) {
                    SimpleContactEntry.fromRosterEntry(it.getString(2), it.getString(1))
                } else null
            }
        }

        // If no contact was found, use the address without any resource part
        if (matchContact == null) {
            // The part after the first "/" is dropped. For example, "Bob@host/phone" becomes
            // "bob@host", and "/x" becomes "".
            val domainIdx = address.indexOf("/")
            matchContact = SimpleContactEntry(when {
                domainIdx < 0 -> address
                domainIdx == 0 -> ""
                else -> address.substring(0, domainIdx)
            }.lowercase(Locale.ENGLISH))
        }
        return matchContact
    }

    fun resolveAddress(rawText: String?): String? {
        rawText?.let {
            return resolveSingleAddress(arrayOf(it))
        }
        return null
    }

    fun normalizeWithDomain(address0: String): String {
        // The trim happens before the "@" check, so surrounding spaces never reach the result.
        var address = address0.trim()
        // If no domain is specified in the address, add the domain from the user's own address
        // or else from the PPS data.
        if (!address.contains("@")) {
            var domain: String? = null
            val myAddress = ImAccount.getAddress(accountInfo)
            if (myAddress.isNotEmpty() && myAddress.contains("@")) {
                domain = myAddress.substring(myAddress.indexOf('@') + 1)
            }
            if (domain.isNullOrEmpty()) {
                val ppsData = ppsDataHolder.currentData()
                domain = ppsData?.imDomain ?: ""
            }
            // With no domain from either source, the trimmed address is returned without a domain.
            if (!domain.isNullOrEmpty()) {
                address = "$address@$domain"
            }
        }
        return address
    }

    fun toAddresses(address: String): Array<Recipient> {
        val addrs = expandRecipients(address)
        val result: MutableList<Recipient> = ArrayList()
        // The resolver is loaded once before classifying every recipient.
        contactResolver.ensureLoaded()
        for (addr in addrs) {
            if (SmsAddressValidator.isSmsRecipient(addr)) {
                result.add(Recipient.forSms(null, addr))
            } else {
                result.add(Recipient.forIm(null, addr))
            }
        }
        return result.toTypedArray()
    }

    fun expandRecipients(address: String): Array<String> {
        var addrs: Array<String>
        if (RecipientNameFormatter.isGroupChatAddress(address)) {
            val conversationRoster: MutableList<String> = ArrayList()
            // A group-chat address expands to its participants. Any other address gives a single
            // entry.
            for (recipient in roster.getParticipants(address)) {
                conversationRoster.add(recipient.toString())
            }
            addrs = conversationRoster.toTypedArray()
        } else {
            addrs = if (SmsAddressValidator.isSmsNumber(address)) {
                // A bare SMS number is turned into its SMS address at the IM domain.
                arrayOf(toSmsAddress(address))
            } else {
                arrayOf(address)
            }
        }
        return addrs
    }

    /** IM is part of the user's service. */
    fun isChatEnabled(): Boolean = determineImEnabled()

    /** The user can chat now (signed in for IM); see isSignedInForIm. */
    fun isChatAvailable(shouldLogReason: Boolean): Boolean = isSignedInForIm(shouldLogReason)
}
