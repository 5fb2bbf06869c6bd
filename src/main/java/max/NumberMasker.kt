package max

/** Phone numbers for the log: all but the last two digits hidden. */
object NumberMasker {
    @JvmStatic
    fun hideNumber(number: String?): String {
        if (number == null) {
            return "null"
        }
        val keep = 2
        return number.mapIndexed { i, c -> if (c.isDigit() && i < number.length - keep) '*' else c }.joinToString("")
    }
}
