package max

import java.io.File
import java.io.IOException

/** Reads a whole text file, such as the downloaded branding. */
open class FileReader {
    @Throws(IOException::class)
    open fun read(path: String): String = File(path).readText()
}
