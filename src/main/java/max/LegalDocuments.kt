package max

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cysadex.login.frontend.TermsOrPrivacyActivity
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
 * A legal document the user accepts: its title, the HTML asset it is read from (under html/) and
 * its type (1 app EULA, 2 privacy statement, 3 carrier EULA).
 */
data class LegalDocument(val title: String, val path: String?, val type: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(path)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<LegalDocument> {
        override fun createFromParcel(source: Parcel): LegalDocument =
            LegalDocument(source.readString() ?: "", source.readString(), source.readInt())

        override fun newArray(size: Int): Array<LegalDocument?> = arrayOfNulls(size)
    }
}

/** The app's legal documents among the HTML assets. */
object LegalDocuments : KoinComponent {
    @JvmField
    val LOG = Logger2(LegalDocuments::class.java)

    /** The app EULA: an asset named like "eula" that is not the carrier's ("cdap-"). */
    @JvmStatic
    fun findAppEula(context: Context, files: Array<String>): LegalDocument? =
        files.firstOrNull { val name = it.lowercase(Locale.ROOT); name.contains("eula") && !name.contains("cdap-") }
            ?.let { LegalDocument(context.getString(R.string.signup_activity_view_terms_of_use), "file:///android_asset/html/$it", 1) }

    /** The privacy statement: an asset named like "privacy". */
    @JvmStatic
    fun findPrivacyStatement(context: Context, files: Array<String>): LegalDocument? =
        files.firstOrNull { it.lowercase(Locale.ROOT).contains("privacy") }
            ?.let { LegalDocument(context.getString(R.string.signup_activity_view_privacy_statement), "file:///android_asset/html/$it", 2) }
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

/** Opens a legal document in its own screen (TermsOrPrivacyActivity). */
class DocumentClickListener(private val activity: Activity) {
    fun onDocumentClicked(document: LegalDocument) {
        LegalDocuments.LOG.logUserAction("Clicked '${document.title}'")
        val intent = Intent(activity, TermsOrPrivacyActivity::class.java)
            .putExtra("ShowDocumentName", document)
            .putExtra("IsUpdateScreen", activity.intent.getBooleanExtra("IsUpdateScreen", false))
        if (activity.intent.hasExtra("LaunchedFromSettings")) {
            intent.putExtra("LaunchedFromSettings", true)
        }
        activity.startActivity(intent)
    }
}

/** Names of legal document types (1 app EULA, 2 privacy statement, 3 carrier EULA), as analytics reports them. */
object DocumentTypes {
    @JvmStatic
    fun name(type: Int): String = when (type) {
        1 -> "App EULA"
        2 -> "Privacy statement"
        3 -> "Service provider EULA"
        else -> "Unknown"
    }
}

/** Names of the reasons a legal document is viewed (1 sign-up, 2 update, 3 settings), as analytics reports them. */
object EnumNames {
    @JvmStatic
    fun viewReason(reason: Int): String = when (reason) {
        2 -> "Update"
        3 -> "Settings"
        else -> "Signup"
    }
}

/** A legal document's page: its own asset pages stay in the screen, other links open in the browser. */
class LegalDocumentWebViewClient(private val activity: Activity) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null || url.startsWith("file:///android_asset/")) {
            return false
        }
        LegalDocuments.LOG.log("Open link from legal document in the browser", 4)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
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
