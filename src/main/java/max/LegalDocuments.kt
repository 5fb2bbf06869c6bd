package max

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * A legal document the user accepts: its title, the HTML asset it is read from (under html/; none
 * for the carrier EULA, which comes with the provider's details) and its type (1 app EULA,
 * 2 privacy statement, 3 carrier EULA).
 */
data class LegalDocument(val title: String, val path: String?, val type: Int)

/** The app's legal documents among the HTML assets. */
object LegalDocuments : KoinComponent {
    @JvmField
    val LOG = Logger2(LegalDocuments::class.java)

    /** The app EULA: an asset named like "eula" that is not the carrier's ("cdap-"). */
    @JvmStatic
    fun findAppEula(context: Context, files: Array<String>): LegalDocument? =
        files.firstOrNull { val name = it.lowercase(Locale.ROOT); name.contains("eula") && !name.contains("cdap-") }
            ?.let { LegalDocument(context.getString(R.string.signup_activity_view_terms_of_use), "html/$it", 1) }

    /** The privacy statement: an asset named like "privacy". */
    @JvmStatic
    fun findPrivacyStatement(context: Context, files: Array<String>): LegalDocument? =
        files.firstOrNull { it.lowercase(Locale.ROOT).contains("privacy") }
            ?.let { LegalDocument(context.getString(R.string.signup_activity_view_privacy_statement), "html/$it", 2) }
}

/** The service provider (carrier) whose EULA the user accepts. */
class CarrierDetails(private val cdapStore: CdapStore) {
    fun displayName(): String = cdapStore.userName()

    /** Reads the provider's details again. */
    fun reload() = cdapStore.refresh()
}

/** Which documents changed on the server (and must be accepted again). */
interface RevisionStore {
    fun isUpdateRequired(): Boolean

    fun isDocumentUpdated(type: Int): Boolean
}

/** Picks out the documents that did not change, so only the updated ones are listed. */
class UpdatedDocumentsFilter(private val revisions: RevisionStore) : (LegalDocument) -> Boolean {
    override fun invoke(document: LegalDocument): Boolean = !revisions.isDocumentUpdated(document.type)
}

/** The legal documents as a list of their titles; tapping one opens it. */
class LegalDocumentAdapter(
    @JvmField val documents: List<LegalDocument>,
    private val clickListener: DocumentClickListener
) : RecyclerView.Adapter<LegalDocumentAdapter.Holder>() {

    class Holder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.legal_document_item, parent, false) as TextView
        return Holder(view)
    }

    override fun getItemCount(): Int = documents.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val document = documents[position]
        holder.titleView.text = document.title
        holder.titleView.setOnClickListener { clickListener.onDocumentClicked(document) }
    }
}

/** Opens a legal document: its HTML asset in a dialog. */
class DocumentClickListener(private val activity: Activity) {
    @SuppressLint("SetJavaScriptEnabled")
    fun onDocumentClicked(document: LegalDocument) {
        LegalDocuments.LOG.logUserAction("Clicked '${document.title}'")
        val path = document.path ?: return
        val webView = WebView(activity)
        webView.loadUrl("file:///android_asset/$path")
        AlertDialog.Builder(activity)
            .setTitle(document.title)
            .setView(webView)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** The views of the terms and privacy screen. */
class TermsAndPrivacyActivityBinding(
    @JvmField val root: LinearLayout,
    @JvmField val acceptButton: MaterialButton,
    @JvmField val documentList: RecyclerView,
    @JvmField val shadow: View,
    @JvmField val termsAndPrivacyIntro: TextView,
    @JvmField val termsAndPrivacyNote: TextView,
    @JvmField val toolbar: MaxToolbar
) {
    init {
        documentList.layoutManager = LinearLayoutManager(root.context)
    }
}

/** The app's notifications, such as the one that says the legal documents need accepting again. */
class NotificationHelper(context: Context) {
    @JvmField
    val notificationManager: Lazy<Any> = lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    companion object {
        @JvmField
        val LOG = Logger2(NotificationHelper::class.java)
    }
}

/** trackAction with one property. */
fun Analytics2.trackAction(name: String, key: String, value: Any?) = track(name, mapOf(key to value))
