/*
 * Shows the legal documents a user must accept (app EULA, privacy statement and, if bundled, a
 * carrier EULA found under the html assets), records the acceptance in accountState and then moves
 * to the next screen. onCreate builds the document list. When an update is required it narrows the
 * list to the updated documents, and if nothing is left it accepts at once through onAccept(null).
 * onAccept marks the documents accepted, sets state 3 and calls routeNextScreen. During an update,
 * onBackPressed instead marks the listed documents unaccepted and closes the task. The adapter
 * field ties these together: onCreate assigns it before either handler reads it.
 */
package com.cysadex.login.frontend

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.cysadex.common.frontend.MaxToolbar
import java.util.Locale
import max.AppPrefs
import max.CallerType
import max.CarrierDetails
import max.DocumentClickListener
import max.FreshInstallPrefs
import max.LegalDocument
import max.LegalDocumentAdapter
import max.LegalDocuments
import max.Logger2
import max.NotificationHelper
import max.RevisionStore
import max.TermsAndPrivacyActivityBinding
import max.UpdatedDocumentsFilter
import max.trackAction
import org.koin.core.component.get

class TermsAndPrivacyDocumentListActivity : LoginActivityBase(4) {

    companion object {
        private val LOG4 = Logger2(TermsAndPrivacyDocumentListActivity::class.java)
    }

    /**
     * Set from whether the "LaunchedFromSettings" extra exists at all, not from its value, so an
     * extra of false still counts as launched from settings.
     */
    private var launchedFromSettings = false
    private var isUpdate = false
    /**
     * Must be assigned before onAccept or onBackPressed run, because both iterate
     * adapter.documents; onCreate assigns it just ahead of its own onAccept(null) call.
     */
    private lateinit var adapter: LegalDocumentAdapter

    /**
     * Inflates with no parent and looks up each required view, throwing a NullPointerException
     * that names the resource of the first one missing. The root is cast to LinearLayout, so any
     * other root type fails with ClassCastException. The NONE lazy mode assumes access only from
     * the main thread.
     */
    private val binding: TermsAndPrivacyActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(com.cysadex.cp.SonicNet_724.R.layout.terms_and_privacy_activity, null, false)

        // Reports the first required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val acceptButton = ViewBindings.findChildViewById<MaterialButton>(root, com.cysadex.cp.SonicNet_724.R.id.acceptButton)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.acceptButton)
        val documentList = ViewBindings.findChildViewById<RecyclerView>(root, com.cysadex.cp.SonicNet_724.R.id.eulaDocumentList)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.eulaDocumentList)
        val shadowView = ViewBindings.findChildViewById<View>(root, com.cysadex.cp.SonicNet_724.R.id.shadow)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.shadow)
        val termsAndPrivacyIntro = ViewBindings.findChildViewById<TextView>(root, com.cysadex.cp.SonicNet_724.R.id.termsAndPrivacyIntro)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.termsAndPrivacyIntro)
        val termsAndPrivacyNote = ViewBindings.findChildViewById<TextView>(root, com.cysadex.cp.SonicNet_724.R.id.termsAndPrivacyNote)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.termsAndPrivacyNote)
        val toolbar = ViewBindings.findChildViewById<MaxToolbar>(root, com.cysadex.cp.SonicNet_724.R.id.toolbar)
            ?: throw missingView(com.cysadex.cp.SonicNet_724.R.id.toolbar)

        return@lazy TermsAndPrivacyActivityBinding(
            root as LinearLayout,
            acceptButton,
            documentList,
            shadowView,
            termsAndPrivacyIntro,
            termsAndPrivacyNote,
            toolbar,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val appName = getString(com.cysadex.cp.SonicNet_724.R.string.BRAND_NAME_LONG)

        // The update flag is read once here and later drives the toolbar title, the hidden views,
        // the onAccept branch and the back handling.
        launchedFromSettings = intent.hasExtra("LaunchedFromSettings")
        isUpdate = accountState.isUpdateRequired()

        val htmlFiles = ArrayList<String>()
        // Names of files under assets/html; a null result is treated as an empty list, which
        // leaves the carrier search below with nothing to match.
        val assetFiles = assets.list("html")
        if (assetFiles != null) {
            htmlFiles.addAll(assetFiles)
        }
        loginSession.refresh()

        val available = htmlFiles.toTypedArray()
        // accountState is used as the RevisionStore that decides whether only updated documents
        // are shown.
        val revisionStore: RevisionStore? = accountState
        val showableDocuments = mutableListOf<LegalDocument>()

        // Build a list of legal documents to display
        LegalDocuments.LOG.log("Trying to show all legal documents.", 4)

        // EULA
        val appEula = LegalDocuments.findAppEula(this, available)
        if (appEula != null) {
            showableDocuments.add(appEula)
        }

        // Privacy statement
        val privacyDocument = LegalDocuments.findPrivacyStatement(this, available)
        if (privacyDocument != null) {
            showableDocuments.add(privacyDocument)
        }

        // CDAP EULA
        var cdapDocument: LegalDocument? = null
        if (available.isNotEmpty()) {
            // Case-insensitive match on both substrings, and only the first match is used:
            // "CDAP-Eula_en.html" qualifies, while "cdap-terms.html" does not.
            val carrierEula = available.firstOrNull { file ->
                val name = file.lowercase(Locale.ROOT)
                name.contains("cdap-") && name.contains("eula")
            }
            if (carrierEula != null) {
                LegalDocuments.LOG.log("Trying to show carrier EULA document.", 4)
                // The title uses the carrier display name as read before the reload call below.
                val title = getString(
                    com.cysadex.cp.SonicNet_724.R.string.signup_activity_view_carrier_terms_of_use,
                    LegalDocuments.get<CarrierDetails>().displayName()
                )
                LegalDocuments.get<CarrierDetails>().reload()
                // Type 3 is the carrier EULA type that onAccept and onBackPressed switch on.
                cdapDocument = LegalDocument(title, "file:///android_asset/html/$carrierEula", 3)
            }
        } else {
            LegalDocuments.LOG.log("Carrier EULA document does not exists.", 6)
        }
        if (cdapDocument != null) {
            showableDocuments.add(cdapDocument)
        }

        // Keep only the updated legal documents
        if (revisionStore?.isUpdateRequired() == true) {
            LegalDocuments.LOG.log("Update required - show only updated documents.", 4)

            // Every document the filter matches is removed, so only the documents the filter lets
            // through stay in the list.
            showableDocuments.removeAll(UpdatedDocumentsFilter(revisionStore))
        }

        adapter = LegalDocumentAdapter(showableDocuments, DocumentClickListener(this))

        // With no documents the user has nothing to accept, so acceptance and routing happen
        // immediately; the rest of onCreate still runs after that.
        if (showableDocuments.isEmpty()) {
            onAccept(null)
        }

        binding.documentList.apply {
            adapter = this@TermsAndPrivacyDocumentListActivity.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        val introString = when {
            launchedFromSettings -> getString(com.cysadex.cp.SonicNet_724.R.string.terms_activity_preview_intro)
            else -> {
                // The signup-shown callback fires only on the signup path, not when previewing
                // from settings.
                loginSession.onSignupShown()
                getString(com.cysadex.cp.SonicNet_724.R.string.signup_activity_intro)
            }
        }

        val noteString = getString(com.cysadex.cp.SonicNet_724.R.string.signup_activity_note, appName)

        binding.apply {
            termsAndPrivacyIntro.text = introString
            termsAndPrivacyNote.text = noteString;
        }

        val toolbarTitle = when {
            isUpdate -> com.cysadex.cp.SonicNet_724.R.string.term_and_privacy_update_toolbar_title
            else -> com.cysadex.cp.SonicNet_724.R.string.term_and_privacy_toolbar_title
        }

        MaxToolbar.applyToolbar(binding.toolbar, this, toolbarTitle, false, 12)

        // The note is hidden for both settings and update. The accept button is hidden only for
        // settings, so the update flow can still be accepted.
        if (launchedFromSettings || isUpdate) {
            binding.termsAndPrivacyNote.visibility = View.GONE

            if (launchedFromSettings) {
                binding.acceptButton.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // super runs first; then, only during an update, each listed document of type 1, 2 or 3 is
        // marked unaccepted and all activities in the task are finished. Other types are skipped.
        if (isUpdate) {
            accountState.apply {
                adapter.documents.forEach { entry ->
                    when (entry.type) {
                        1 -> setEulaAccepted(false, 0)
                        2 -> setPrivacyAccepted(false, 0)
                        3 -> setCarrierEulaAccepted(false, 0)
                        else -> return@forEach
                    }
                }
            }

            finishAffinity()
        }
    }

    /**
     * The view may be null because onCreate calls this directly when the list is empty.
     */
    fun onAccept(view: View?) {
        LOG4.logUserAction("Clicked 'Accept' to signup to terms")

        val notifications = NotificationHelper(this)
        NotificationHelper.LOG.log("Clear legal documents update required notification.", 4)

        // Legal documents update required notification
        val notificationManager = notifications.notificationManager.value as NotificationManager
        // Cancels the notification with id 395, which the log message above calls the
        // legal-documents update notification.
        notificationManager.cancel(395)

        // Flow 1 (no update) accepts all three documents with argument 0. Flow 2 (update) accepts
        // only the listed documents with argument 2 when FreshInstallPrefs is enabled, and
        // otherwise accepts all three with 0.
        val acceptanceFlow = if (isUpdate) 2 else 1

        when (acceptanceFlow) {
            1 -> {
                accountState.setPrivacyAccepted(true, 0)
                accountState.setEulaAccepted(true, 0)
                accountState.setCarrierEulaAccepted(true, 0)
            }

            2 -> if ((serviceStatus.value as FreshInstallPrefs).isEnabled()) {
                adapter.documents.forEach { entry ->
                    when (entry.type) {
                        1 -> accountState.setEulaAccepted(true, acceptanceFlow)
                        2 -> accountState.setPrivacyAccepted(true, acceptanceFlow)
                        3 -> accountState.setCarrierEulaAccepted(true, acceptanceFlow)
                        else -> return@forEach
                    }
                }
            } else {
                accountState.setPrivacyAccepted(true, 0)
                accountState.setEulaAccepted(true, 0)
                accountState.setCarrierEulaAccepted(true, 0)
            }

            else -> LOG4.log("Unknown flow, shouldn't happened", 4)
        }

        // State 3 is set only after the acceptance flags, and before analytics and routing.
        accountState.setState(3)

        analytics.trackAction("EULA decided", "Action completed", "Completed")

        routeNextScreen()
    }

    override val screenType: CallerType = CallerType.TERMS_AND_PRIVACY

    /**
     * If the shared "HasLoggedIn" preference is true the activity just finishes; otherwise
     * accountState is reset.
     */
    override fun onLoginAborted(preCheck: Boolean) {
        LOG4.log("Login ${if (preCheck) "cancelled" else "failed"}", 4)

        if (AppPrefs.shared.getBoolean("com.cysadex.cp.SonicNet_724.HasLoggedIn", false)) {
            LOG4.log("Successfully logged in - finishing", 4)
            finish()

            return
        }

        accountState.reset()
    }
}
