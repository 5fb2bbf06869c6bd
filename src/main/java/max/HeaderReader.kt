/*
 * Reads header lines up to the first empty line and stores each line as a name and value next to
 * each other in a flat list for Headers.
 */
package max

class HeaderReader(val source: BufferedByteSource) {
    // Byte budget left for the whole header block.
    var remaining = 262144L
    fun readHeaders(): Headers {
        val result = ArrayList<String>(20)
        while (true) {
            val line = source.readUtf8LineStrict(remaining)
            // The budget is a field, so it carries over between calls; only the line's character
            // count is subtracted.
            remaining -= line.length.toLong()
            if (line.isEmpty()) break
            // The search starts at index 1, so ":x" falls through to the empty-name case with
            // value "x".
            val colon = line.indexOf(':', startIndex = 1)
            when {
                colon != -1 -> {
                    result.add(line.substring(0, colon))
                    result.add(line.substring(colon + 1).trim())
                }

                line[0] == ':' -> { // Empty header name.
                    result.add("")
                    result.add(line.substring(1).trim())
                }
                else -> {
                    result.add("")
                    result.add(line.trim())
                }
            }
        }
        return Headers(result.toTypedArray())
    }

}
