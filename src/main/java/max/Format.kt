package max

/** Small formatting helpers the app's code shares. */
object Format {

    /** A call state event's state as the call screens number it (the numbering is shared). */
    @JvmStatic
    fun toCallState(state: Int): Int = state

    /** A numbered value (a source or priority) as text for logs. */
    @JvmStatic
    fun nameOf(value: Int): String = value.toString()

    /** The parts joined in order; null parts give "null", as string concatenation does. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** Same as [concat]: log text built from its parts. */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")

    /** One step of a data class's hashCode: (hash + value's hash, 0 for null) times [multiplier]. */
    @JvmStatic
    fun combineHash(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
