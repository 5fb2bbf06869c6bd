package max

/** Which numbers a call manager options page lists profiles for. */
enum class AdapterConfig {
    /** The user's mobile number. */
    MOBILE,

    /** The user's business line. */
    BUSINESS
}
