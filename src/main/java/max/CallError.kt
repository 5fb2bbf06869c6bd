package max

/** A call failure the call screen tells the user about, with the text to show. */
class CallError(@JvmField val messageRes: Int)
