/*
 * Shows a settings screen where the user picks which device accounts' contacts are displayed, plus
 * an "only show contacts with numbers" toggle. onCreate starts an account loader, and onStart or a
 * forced settings refresh restarts it. onLoadFinished sorts the loaded accounts with
 * AccountComparator and rebuilds one checkbox row per account, taking labels and icons from the
 * account manager's authenticator descriptions. On the first visit every account is marked visible
 * and added to the snapshot of previously shown types. Views are looked up through a cache that
 * onDestroyView empties.
 */
package max

import android.accounts.Account
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.cysadex.common.frontend.TextAndCheckboxView
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Collections
import max.Logger2 as Logger
import max.ScreenFragment as BaseFragment

class ContactsSettingsFragment : BaseFragment(), LoaderManager.LoaderCallbacks<List<Account>>, SettingsRefreshListener {
    override val callerType: CallerType
        get() = CallerType.SETTINGS_CONTACTS_DISPLAY

    private lateinit var contentView: View
    /**
     * Snapshot taken in onCreate from the display settings; onLoadFinished extends it on the first
     * run, so it must be set before any load finishes.
     */
    private lateinit var visibleAccountTypes: List<String>
    lateinit var permissionsHelper: PermissionChecker
    private var accounts: ArrayList<Account> = ArrayList()
    private val preferences: SettingsPrefs by inject()
    @get:JvmName("contactsDisplayDelegate")
    private val contactsDisplay: ContactsDisplay by inject()
    private val accountManager: AccountManagerHolder by inject()
    private val contactsInfo: TaskScheduler by inject()
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String?>>
    /**
     * Keyed by view resource id; entries belong to one view hierarchy, which is why onDestroyView
     * clears it.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    fun getContactsDisplay(): ContactsDisplay {
        return contactsDisplay
    }

    /** The account types shown when the screen opened; leaving compares the selection with them. */
    val oldShownAccounts: List<String>
        get() = visibleAccountTypes

    private fun getSettings(): ContactsDisplay = contactsDisplay

    // Looks up a view of the fragment's layout, remembering it for later lookups
    private fun findViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A missing view, or no view yet, returns null without caching, so a later call looks
            // again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Takes the label of the first authenticator whose type matches the account; no match or a
     * null label text leaves the other_contacts string.
     */
    fun getAccountLabel(account: Account): String {
        var displayName = getString(R.string.other_contacts)
        val accountTypes = accountManager.accountManager.authenticatorTypes
        for (accountType in accountTypes) {
            if (accountType.type == account.type) {
                val text = activityHost().packageManager
                        .getText(accountType.packageName, accountType.labelId, null)
                if (text != null) {
                    displayName = text.toString()
                }
                break
            }
        }
        return displayName
    }

    /**
     * Orders a label equal to the app's package name first, then hidden accounts before visible
     * ones, then labels case-insensitively; e.g. lhs visible and rhs hidden returns 1, putting rhs
     * first. Labels are looked up again on every comparison.
     */
    private inner class AccountComparator : Comparator<Account> {
        override fun compare(lhs: Account, rhs: Account): Int {
            val lhsName = getAccountLabel(lhs)
            val rhsName = getAccountLabel(rhs)
            val packageName = activityHost().packageName
            if (packageName == lhsName) {
                return -1
            }
            if (packageName == rhsName) {
                return 1
            }
            if (getContactsDisplay().isAccountVisible(lhs) && !getContactsDisplay().isAccountVisible(rhs)) {
                return 1
            }
            if (getContactsDisplay().isAccountVisible(rhs) && !getContactsDisplay().isAccountVisible(lhs)) {
                return -1
            }
            return lhsName.compareTo(rhsName, ignoreCase = true)
        }
    }

    /**
     * Phone-type accounts get the launcher icon, others the matching authenticator icon, and
     * anything left without an image gets account_other; the null account passed for the extra row
     * skips the launcher branch.
     */
    private fun getAccountIcon(account: Account?): Drawable? {
        var image: Drawable? = null
        if (account != null && AppPrefs.getPhoneAccountType() == account.type) {
            image = DrawableHelper.loadDrawable(requireContext(), R.mipmap.ic_launcher)
        }
        if (image == null) {
            val accountTypes = accountManager.accountManager.authenticatorTypes
            for (accountType in accountTypes) {
                if (accountType.type == account?.type) {
                    image =
                        activityHost().packageManager.getDrawable(accountType.packageName, accountType.iconId, null)
                    break
                }
            }
        }

        // Now scale the image to the correct size
        val size = DimensionUtils.toPixels(40, 1)
        var scaledImage = image?.let { DrawableUtils.toBitmap(it) }
        if (scaledImage == null) {
            val default = DrawableHelper.loadDrawable(requireContext(), R.drawable.account_other)
            scaledImage = default?.let { DrawableUtils.toBitmap(it) }
        }
        val bitmap = Bitmap.createScaledBitmap(scaledImage!!, size, size, true)
        return BitmapDrawable(resources, bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only one loader exists; onStart restarts it, so accounts are queried again each time the
        // screen starts.
        loaderManager.initLoader(LOADER_ACCOUNTS, null, this)
        // Resolved with the activity and this fragment as parameters; onLoadFinished calls
        // isGranted on it, so this must run first.
        permissionsHelper = get { parametersOf(activityHost(), this@ContactsSettingsFragment) }
        visibleAccountTypes = ArrayUtils.toStringList(getContactsDisplay().visibleAccountTypes)

        // Handles the result of the contacts permission request
        permissionLauncher = registerForActivityResult(
            PermissionRequestContract(),
            PermissionResultHandler(this@ContactsSettingsFragment, 11)
        )
    }

    /**
     * The id is ignored because LOADER_ACCOUNTS is the only loader.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Account>> {
        LOG.log("onCreateLoader $id", 4)
        @Suppress("UNCHECKED_CAST")
        return AccountsLoader(activityHost()) as Loader<List<Account>>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.contacts_settings, container, false)
        LOG.log("Initialize the only show contacts with numbers setting", 4)
        val onlyShowWithNumbersCheckbox = contentView.findViewById<View>(R.id.only_show_contacts_with_numbers) as TextAndCheckboxView
        // Reads the stored flag from the display settings' values under the same key as the view
        // id name.
        onlyShowWithNumbersCheckbox.setChecked(DbHelper.getBoolean(getSettings().values, "only_show_contacts_with_numbers"))
        onlyShowWithNumbersCheckbox.visibility = View.VISIBLE
        (onlyShowWithNumbersCheckbox.findViewById<View>(R.id.checkbox_clickable_area) as RelativeLayout).setOnClickListener(ClickDispatcher(this@ContactsSettingsFragment, 11))
        return contentView
    }

    override fun onLoadFinished(loader: Loader<List<Account>>, accounts: List<Account>) {
        LOG.log("onLoadFinished " + loader.id.toString() + " size " + accounts.size, 4)
        // Copied into a mutable list so sorting never touches the loader's list.
        this.accounts = ArrayList(accounts)
        Collections.sort<Account>(this.accounts, AccountComparator())
        if (this.accounts == null) {
            LOG.log("No accounts loaded - show loading spinner", 4)
            findViewById(R.id.contacts_settings_spinner)!!.visibility = View.VISIBLE
            findViewById(R.id.contacts_settings_content)!!.visibility = View.GONE
        } else {
            LOG.log("Account loaded - show content", 4)
            (findViewById(R.id.accountsListView) as LinearLayout).removeAllViews()

            val selectedAccount = getSettings().selectedAccountName

            for (account in this.accounts) {
                // With the NoPhoneService flag set, a phone-type account shows its name only when
                // NameValidator accepts it, otherwise an empty subtitle; all other accounts always
                // show their name.
                val accountName = if (AppPrefs.getBoolean("com.cysadex.cp.SonicNet_724.NoPhoneService", false)) {
                    if (AppPrefs.getPhoneAccountType() == account.type) if (NameValidator.isValid(account.name)) account.name else "" else account.name
                } else account.name
                val accountType = TextAndCheckboxView(
                    activityHost(), getAccountLabel(account), accountName,
                    getAccountIcon(account)
                )

                // If you haven't seen the contacts settings page before, and you've
                // never chosen the contacts to display, then display all contacts by
                // default in this app.
                if (preferences.getBoolean(FIRST_TIME_CONTACTS_SETTING, true) && getContactsDisplay().isFirstRunFor(selectedAccount)) {
                    // Both the first-time preference (default true) and isFirstRunFor the selected
                    // account must hold; the preference is only cleared after the loop, so every
                    // account in that load is marked visible.
                    getContactsDisplay().setAccountVisible(account, true)
                    // Before any choice every address book was shown: the old selection says so.
                    visibleAccountTypes = visibleAccountTypes + account.type
                }

                // Check out whether the account type is present in account types settings or not

                val checkStatus: Boolean =
                    if (getContactsDisplay().isAccountVisible(account)) {
                        getContactsDisplay().showAllByDefault()
                    } else getContactsDisplay().isAccountVisibleByDefault(account)

                accountType.setChecked(checkStatus)
                // Account rows use code 5 with their account; the extra row uses code 6 with null.
                accountType.setOnClickListener(AccountClickHandler(this@ContactsSettingsFragment, account, 5))

                (findViewById(R.id.accountsListView) as LinearLayout).addView(accountType)
            }

            // The extra "other accounts" row is added only while the permission is not granted.
            if(!permissionsHelper.isGranted()) {
                val otherAccounts = TextAndCheckboxView(
                    activityHost(), getString(R.string.other_accounts_title), getString(
                        R.string.other_accounts_subtitle
                    ),
                    getAccountIcon(null)
                )
                otherAccounts.setOnClickListener(AccountClickHandler(this@ContactsSettingsFragment, null, 6))
                (findViewById(R.id.accountsListView) as LinearLayout).addView(otherAccounts)
                findViewById(R.id.contacts_settings_spinner)!!.visibility = View.GONE
                findViewById(R.id.contacts_settings_content)!!.visibility = View.VISIBLE

            }

            // Clear the first-run flag
            preferences.putBoolean(FIRST_TIME_CONTACTS_SETTING, false)
            findViewById(R.id.contacts_settings_spinner)!!.visibility = View.GONE
            findViewById(R.id.contacts_settings_content)!!.visibility = View.VISIBLE
        }
    }

    override fun onLoaderReset(loader: Loader<List<Account>>) {
        LOG.log("onLoaderReset " + loader.id.toString(), 4)
    }

    override fun onStart() {
        super.onStart()
        loaderManager.restartLoader(LOADER_ACCOUNTS, null, this)
    }

    override fun onSettingsRefresh(forceRefresh: Boolean) {
        // Have the account loader re-query when a refresh is forced
        if (forceRefresh) {
            // Non-forced refreshes leave the current rows as they are.
            loaderManager.restartLoader(LOADER_ACCOUNTS, null, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; keeping them would return detached views
        // after the view is recreated.
        viewCache.clear()
    }

    companion object {
        @JvmField val LOG = Logger(ContactsSettingsFragment::class.java)
        /**
         * Preference key of the first-run flag read and cleared in onLoadFinished.
         */
        private const val FIRST_TIME_CONTACTS_SETTING = "FirstTimeContactsToDisplay"
        private const val LOADER_ACCOUNTS = 0
    }

    /** Sends the display-options-changed broadcast (the local broadcast manager). */
    @JvmField
    val broadcastSender: Lazy<TaskScheduler> = lazy { contactsInfo }

    /**
     * Resolves Analytics2 from Koin on every call rather than holding it.
     */
    fun getAnalytics(): Analytics2 = get()

    fun getSettingsPrefs(): SettingsPrefs = preferences
}
