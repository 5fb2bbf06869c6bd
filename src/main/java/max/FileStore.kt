package max

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the app's message files (downloaded voicemail and fax bodies, chat files) to other apps:
 * a content address through the app's FileProvider, readable by the app granted it.
 */
class FileStore(private val context: Context) {

    fun getUri(file: File): Uri = FileProvider.getUriForFile(context, AUTHORITY, file)

    companion object {
        const val AUTHORITY = "com.cysadex.cp.SonicNet_724.files"
    }

    /** The content URI another app reads [file] through (as getUri). */
    fun resolve(file: File): Uri = getUri(file)
}
