package max

/**
 * Where a contact's details come from.
 */
enum class ContactType {
    /** The phone book. */
    NATIVE,
    /** The chat roster. */
    IM,
    /** The user's CommPortal (network) contacts. */
    CP,
    /** A business group colleague on the same switch. */
    BG_ONSWITCH,
    /** A business group colleague on another switch. */
    BG_OFFSWITCH
}
