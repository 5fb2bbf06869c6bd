package max

import android.util.Base64
import java.io.File

/** Encodes files (the user's new avatar) as Base64 text for upload. */
class Base64FileEncoder {

    /** [file]'s bytes as Base64 (with line breaks), empty when it cannot be read. */
    fun encode(file: File): String = try {
        Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
    } catch (e: java.io.IOException) {
        LOG.log("Failed to convert file to Base64", 4)
        ""
    }

    companion object {
        @JvmField
        val LOG = Logger2(Base64FileEncoder::class.java)
    }
}
