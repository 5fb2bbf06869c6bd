package max

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivityBase
import com.cysadex.settings.frontend.AboutActivity
import com.cysadex.util.tinted.TintedImageView
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.HashMap

/**
 * Lets the user pick a service provider from a list fetched from the CDAP server. The fetch result
 * arrives as a local broadcast, and a picked provider leads on to login.
 */
class ServiceProviderSelectionActivity : LoginActivityBase(3) {
    private val toaster : MessageDisplayer by inject()
    /**
     * Replaced as a whole when a list arrives or is retained. Empty means no list yet, which is
     * what triggers a fetch in onCreate, onResume and on reconnect.
     */
    private var storedServiceProviderDetailsMap = HashMap<String, CdapServiceProvider>()

    override val screenType = CallerType.SERVICE_PROVIDER_SELECTION
    private var wasRestored = false

    /**
     * -1 means no row has been chosen. It must hold a valid row before a selection result is
     * handled or an error is logged with a non-empty list.
     */
    var selectedPosition = -1

    /*-------------------------------------------------------------------------*
     * INTERNAL FUNCTIONS                                                      *
     *-------------------------------------------------------------------------*/
    private val cdapResultReceiver = object : ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.CdapRequestComplete") {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra is read as index 7. An index past the last CdapRequestResult entry
            // throws.
            val result = CdapRequestResult.values()[intent.getIntExtra("CdapResult", 7)]
            log.write("Received CDAP result: $result", Log.INFO)

            // The busy state is cleared before the destroyed check. The flag lives in the
            // companion object, so leaving it set would stop a later instance from fetching.
            isRetrievingCdapList = false
            setInputEnabled(false)
            removeDialog(20)

            if (isActivityDestroyed) {
                return
            }

            // Results are handled by their position in CdapRequestResult
            when (result.ordinal) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    storedServiceProviderDetailsMap = intent.getSerializableExtra("CdapList") as HashMap<String, CdapServiceProvider>
                    log.write("Successfully got CDAP service provider list", Log.INFO)
                    // A list has arrived, so no reconnect retry is needed.
                    pendingConnectivityReceiver?.unregister(this@ServiceProviderSelectionActivity)
                    pendingConnectivityReceiver = null

                    // An empty filter text fills the list with every stored provider.
                    findCachedView<ListView>(R.id.selectionListView)!!.adapter = ArrayAdapter(this@ServiceProviderSelectionActivity, R.layout.serviceproviderlistrow, CdapServiceProvider.filterList("", storedServiceProviderDetailsMap))
                }
                1 -> {
                    ServiceProviderSettings.getInstance().applyTo(this@ServiceProviderSelectionActivity)
                    // Reads the row at selectedPosition, so a row must have been chosen before
                    // this result arrives.
                    analytics.eventTracker.logEvent("User - CDAP selection - Select provider",
                            mapOf("Name" to findCachedView<ListView>(R.id.selectionListView)!!.getItemAtPosition(selectedPosition).toString(),
                                  "Result" to "Success"))
                    startLogin()
                }
                2, 3 -> {
                    // An error while the network is up ends the screen through the dialog. With no
                    // network the screen stays open and waits to retry.
                    if (this@ServiceProviderSelectionActivity.get<NetworkStatus>().isConnected()) {
                        this@ServiceProviderSelectionActivity.showErrorDialog(R.string.ERROR_SERVER_ERROR,
                                                                      R.string.error_cdap_server_connection,
                                                                      "Server problem",
                                                                          ServiceResult.ServerProblemResult)
                    } else {
                        findCachedView<ListView>(R.id.selectionListView)!!.isVisible = false
                        findCachedView<TextView>(R.id.noNetworkConnectionText)!!.isVisible = true
                        // After a restore the toast is skipped so it does not show again on each
                        // recreation.
                        if (!wasRestored) {
                            toaster.show(R.string.error_cdap_no_network_connection)
                        }
                        // Listen for the reestablishment of a network connection so we can retry the CDAP fetch
                        if (pendingConnectivityReceiver == null) {
                            pendingConnectivityReceiver = ConnectivityReceiver()
                            pendingConnectivityReceiver?.register(this@ServiceProviderSelectionActivity)
                        }
                    }
                }
                4 -> {
                    this@ServiceProviderSelectionActivity.showErrorDialog(R.string.ERROR_SERVER_ERROR,
                                                                  R.string.error_cdap_server_coding_error,
                                                                  "JSON problem",
                                                                      ServiceResult.ErrorResult(ErrorType.JSON_PROBLEM))
                }
                5 -> {
                    this@ServiceProviderSelectionActivity.showErrorDialog(R.string.ERROR_SERVER_ERROR,
                                                                  R.string.error_cdap_server_error,
                                                                  "Server problem",
                                                                      ServiceResult.ServerProblemResult)
                }
                6 -> {
                    this@ServiceProviderSelectionActivity.showErrorDialog(R.string.ERROR_DISK_ERROR,
                                             R.string.error_cdap_disk_write_error,
                                             "Write to disk failed",
                                             ServiceResult.ErrorResult(ErrorType.DISK_WRITE_FAILED))
                }
                else -> {
                    // Any other result is unexpected
                    this@ServiceProviderSelectionActivity.showErrorDialog(R.string.ERROR_SERVER_ERROR,
                                                                  R.string.error_cdap_unexpected_error,
                                                                  "Unexpected error",
                                                                      ServiceResult.UnexpectedErrorResult)
                }
            }
        }
    }

    private fun showErrorDialog(titleId: Int, messageId: Int, failureReason: String, result: ServiceResult) {
        Analytics2.logEvent(
                screenAnalytics,
                "CDAP failed to get data",
                "Failure",
                failureReason)

        // The selection is only logged once a list has loaded. Without one, getItemAtPosition has
        // no row to read.
        if (storedServiceProviderDetailsMap.isNotEmpty()) {
            logCdapSelectionResult(
                analytics.eventTracker,
            findCachedView<ListView>(R.id.selectionListView)!!.getItemAtPosition(selectedPosition).toString(),
                result)
        }
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(messageId)
        alertDialog.setCancelable(true)
        alertDialog.setIcon(R.drawable.alert_dialog_icon)
        // Both OK and cancel close the activity, so every error dialog leaves this screen.
        alertDialog.setPositiveButton(R.string.global_OK) { _, _ -> finish() }
        alertDialog.setOnCancelListener { finish() }
        val alert = alertDialog.create()
        alert.setTitle(titleId)
        alert.show()
    }

    private inner class ConnectivityReceiver : BroadcastReceiverBase(ConnectivityManager.CONNECTIVITY_ACTION) {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores broadcasts whose action is not CONNECTIVITY_ACTION.
            if (action == intent.action) {
                log.write("CONNECTIVITY_ACTION intent received", Log.INFO)
                // A missing extra counts as connected.
                val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
                if (!noConnectivity) {
                    findCachedView<TextView>(R.id.noNetworkConnectionText)!!.isVisible = false
                    findCachedView<ListView>(R.id.selectionListView)!!.isVisible = true

                    // Check that there is no service provider details, to
                    // make sure that we don't interfere if we already got it and
                    // that the CDAP request isn't currently in progress.
                    if (storedServiceProviderDetailsMap.isEmpty() && !isRetrievingCdapList) {
                        log.write("Have network connection - get CDAP list", Log.INFO)
                        retrieveCdapList()
                    }
                }
            }
        }
    }

    /**
     * We store a connectivity receiver for the duration between requesting the cdap list and
     * its request succeeding. This is used to show when there is a connection again and to make
     * the cdap list request again after the connection resumes.
     */
    private var pendingConnectivityReceiver: ConnectivityReceiver? = null

    /**
     * Helper to enable or disable the search box and service provider
     * list.
     *
     * @param busy Whether a CDAP request is in progress, in which case input is disabled.
     */
    private fun setInputEnabled(busy: Boolean) {
        // Only allow user input when the receiver is not retrieving the CDAP list
        findCachedView<TextInputEditText>(R.id.contactsSearchEditText)!!.isEnabled = !busy
        findCachedView<ListView>(R.id.selectionListView)!!.isEnabled = !busy
    }

    /**
     * Requests the CDAP list of service providers from the CDAP server. A progress dialog is shown while this
     * happens and input is disabled to prevent user input during server request.
     */
    private fun retrieveCdapList() {
        log.write("No service provider details - get list", Log.INFO)
        // The shared flag stops onResume, onCreate and the connectivity receiver from starting a
        // second fetch while this one runs.
        isRetrievingCdapList = true
        setInputEnabled(true)
        // Dialog 20 is the progress dialog. The result receiver and onPause remove it.
        showDialog(20)
        isRetrievingCdapList = true
        // fetch() is not awaited for a result here. The outcome comes back through
        // cdapResultReceiver.
        lifecycleScope.launch {
            val manager = cdapManager
            CdapManager.log.write("Get list of service providers from the CDAP server", Log.INFO)
            manager.get<CdapListFetcher> { parametersOf(this@ServiceProviderSelectionActivity) }.fetch()
        }
    }

    override fun onLoginAborted(cancelled : Boolean) {
        log.write("Login " + (if (cancelled) "cancelled" else "failed"), Log.INFO)
        // Leave this screen if the user has logged in before
        if (GlobalPreferences.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)) {
            finish()
        }
    }

    /*-------------------------------------------------------------------------*
     * LIFECYCLE FUNCTIONS                                                     *
     *-------------------------------------------------------------------------*/
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.serviceproviderselection)

        findCachedView<MaxToolbar>(R.id.toolbar)!!.applyToolbar(this, R.string.service_provider_selection_toolbar_title)
        findCachedView<TintedImageView>(R.id.contactsSearchBack)!!.setOnClickListener {
            finish()
        }

        // Only used to suppress the no-network toast when the activity is recreated.
        wasRestored = savedInstanceState != null

        // Log that we've opened the CDAP selection screen
        screenAnalytics.logEvent("CDAP opened selection")

        // Register for CDAP request results
        cdapResultReceiver.registerLocal()

        // Set the background colour of the list of service providers and indicate the corresponding view id to be shown when the list is empty
        findCachedView<ListView>(R.id.selectionListView)!!.setBackgroundColor(resources.getColor(R.color.LIST_BKG_COLOR))
        // Shows the empty-list text whenever the adapter has no rows, including when a search
        // matches nothing.
        findCachedView<ListView>(R.id.selectionListView)!!.emptyView = findViewById(R.id.no_service_providers_text)

        // Whether a search has been logged since the search field was last empty
        var hasSearched = false

        // When the user types with the search field, display only service providers that fit the
        // criteria.
        findCachedView<TextInputEditText>(R.id.contactsSearchEditText)!!.addTextChangedListener(SimpleTextWatcher.BeforeTextWatcher({ newText: String ->

            // Check for a magic string that switches to the development CDAP server. If it is
            // matched, the setting is updated and the activity restarted.
            val text = newText.trim { it <= ' ' }
            if (!text.isEmpty() && "CDAP DEV".equals(text, ignoreCase = true)) {
                log.userAction("Entered hidden string for dev CDAP server")
                preferences.setBoolean("com.cysadex.cp.SonicNet_724.UseDevCdap", true)
                // The old instance finishes, so only the restarted screen remains.
                val restartIntent = Intent(this, ServiceProviderSelectionActivity::class.java)
                startActivity(restartIntent)
                finish()
            } else {
                // Logs one search event per run of non-empty text. For example, typing "a", "ab",
                // "abc" logs once, and clearing the field then typing "x" logs again.
                if (text.isEmpty()) {
                    hasSearched = false
                } else if (!hasSearched) {
                    analytics.eventTracker.logEvent("User - CDAP selection - Search", null)
                    hasSearched = true
                }
                // Search for the text in the edit box, filtering the existing list
                val filteredServiceProviders = CdapServiceProvider.filterList(text, storedServiceProviderDetailsMap)

                // Update the list with the new filtered values
                findCachedView<ListView>(R.id.selectionListView)!!.adapter = ArrayAdapter(this, R.layout.serviceproviderlistrow, filteredServiceProviders)
                // Tells a screen reader how many providers match.
                announceSearchResults(findCachedView<TextView>(R.id.searchResultScreenReaderDelegate)!!, filteredServiceProviders.size)
            }
        }))

        // Handle selection of a service provider
        findCachedView<ListView>(R.id.selectionListView)!!.onItemClickListener = ServiceProviderClickListener(this)

        // Non-null only when a previous instance returned its config during a configuration
        // change.
        val storedData = lastCustomNonConfigurationInstance

        // If we have a copy of the CDAP list, reuse that set of CDAP attributes
        // and therefore not start a new request for the list.
        if (storedData != null) {
            val config = storedData as? ServiceProviderSelectionConfig
            // Any other retained type makes the cast null and the !! throws.
            storedServiceProviderDetailsMap = config!!.storedServiceProviderDetailsMap
            isRetrievingCdapList = config.isRetrievingCdapList
        }

        // Fetches only when there is no list and no fetch is in flight. Otherwise the cached list
        // is shown.
        if (storedServiceProviderDetailsMap.isEmpty() && !isRetrievingCdapList) {
            retrieveCdapList()
        } else {
            // Fill in all of the view elements on the service provider screen with the cached copies of the values
            findCachedView<ListView>(R.id.selectionListView)!!.adapter = ArrayAdapter(this,
                    R.layout.serviceproviderlistrow,
                    CdapServiceProvider.filterList("", storedServiceProviderDetailsMap))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menuInflater.inflate(R.menu.choose_carrier_menu, menu)
        return true
    }

    override fun onDestroy() {
        // Unregisters both receivers so no result or connectivity event reaches a destroyed
        // activity.
        cdapResultReceiver.unregisterLocal()
        pendingConnectivityReceiver?.unregister(this)
        pendingConnectivityReceiver = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                log.userAction("Clicked 'Search' menu option")
                // Reveal the search bar
                findCachedView<LinearLayout>(R.id.contactsSearchToolbar)!!.isVisible = true
                findCachedView<MaxToolbar>(R.id.toolbar)!!.isVisible = false
                // In landscape the EditText hint is not used - instead the label is used
                if (!isTablet) {
                    findCachedView<TextInputLayout>(R.id.contactsSearchEditTextLayout)!!.setHint(R.string.choose_carrier_toolbar_hint)
                } else {
                    findCachedView<TextView>(R.id.searchLabelLandscape)!!.setText(R.string.choose_carrier_toolbar_hint)
                }
                findCachedView<TextInputEditText>(R.id.contactsSearchEditText)!!.requestFocus()
                KeyboardUtil.showKeyboard(findCachedView<TextInputEditText>(R.id.contactsSearchEditText)!!)
                return true
            }
            R.id.prelogin_menu_about -> {
                log.userAction("Clicked 'About' menu option")
                startActivity(Intent(this, AboutActivity::class.java))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    public override fun onBackPressed() {
        log.userAction("Clicked 'Back'")
        super.onBackPressed()
    }

    /**
     * onPause - stop treating the CDAP list as being retrieved, re-enable input and remove the
     * progress dialog, as by the time the activity is resumed it's possible for the state of the
     * activity to have changed.
     */
    override fun onPause() {
        super.onPause()
        // Because the flag is cleared here, onResume starts a new fetch if no list has arrived by
        // then.
        isRetrievingCdapList = false
        setInputEnabled(false)
        removeDialog(20)
    }

    override fun onResume() {
        super.onResume()

        if (storedServiceProviderDetailsMap.isEmpty() && !isRetrievingCdapList) {
            retrieveCdapList()
        }
        // Cleared on every resume, whether or not a fetch starts.
        preferences.clearKey("com.cysadex.cp.SonicNet_724.LastCDAPUpdateTime")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned result closes this screen, whatever the result code.
        finish()
    }

    override fun onRetainCustomNonConfigurationInstance(): Any {
        // Only the map is passed in. The busy flag is copied from the companion object when the
        // config is built.
        return ServiceProviderSelectionConfig(storedServiceProviderDetailsMap)
    }

    // For state to be retained between configuration changes
    data class ServiceProviderSelectionConfig(val storedServiceProviderDetailsMap: HashMap<String, CdapServiceProvider>) {
        /**
         * A snapshot taken at construction. Later changes to the shared flag are not reflected.
         */
        val isRetrievingCdapList = Companion.isRetrievingCdapList
    }

    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(resId: Int): T? {
        // Returning null from inside the lambda leaves findCachedView without caching anything, so
        // a missing view is looked up again next time. Cached views belong to the content view set
        // in onCreate.
        return viewCache.getOrPut(resId) { findViewById<View>(resId) ?: return null } as T?
    }


    companion object {
        private val log = Logger2(ServiceProviderSelectionActivity::class.java)
        /**
         * Shared by every instance and kept across recreation. This is why each result and onPause
         * clear it explicitly.
         */
        private var isRetrievingCdapList = false
    }

    /** The view with [id] in this screen's layout, null when there is none. */
    fun findViewCached(id: Int): View? = findCachedView<View>(id)
}
