package max

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

/**
 * Installs the app's ringtone: the asset ringtone.mp3 copied to the app's files folder and added to
 * the media store as a ringtone, so the user can pick it. Needs external storage permission.
 */
class RingtoneInstaller(val context: Context) {

    fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun isOwnRingtone(title: String?): Boolean = title == TITLE

    fun install() {
        val file = File(context.filesDir, FILE_NAME)
        try {
            context.assets.open(FILE_NAME).use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            log.write("No ringtone to install: $e", 5)
            return
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, TITLE)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
        context.contentResolver.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values)
        log.write("Installed ringtone ${file.absolutePath}", 4)
    }

    companion object {
        @JvmField
        val log = Logger2(RingtoneInstaller::class.java)

        const val FILE_NAME = "ringtone.mp3"
        const val TITLE = "SonicNet"
    }
}
