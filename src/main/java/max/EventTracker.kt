package max

/** The properties of one analytics event, in the order they were added. */
class EventTracker @JvmOverloads constructor(initialCapacity: Int = 16) :
    LinkedHashMap<String, Any?>(initialCapacity) {

    /** Adds a property and returns this, so adds can be chained. */
    fun add(key: String, value: Any?): EventTracker {
        put(key, value)
        return this
    }
}
