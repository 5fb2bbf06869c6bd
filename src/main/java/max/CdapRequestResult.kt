package max

/**
 * How a CDAP request ended, sent by position as the CdapResult extra of the CdapRequestComplete
 * broadcast: the provider list arrived (with it, the CdapList extra), branding is up to date, or
 * why it failed.
 */
enum class CdapRequestResult {
    LIST_RECEIVED,
    SUCCESSFUL,
    UNKNOWN_HOST,
    NETWORK_ERROR,
    JSON_PROBLEM,
    SERVER_ERROR,
    DISK_WRITE_FAILED,
    UNEXPECTED_ERROR
}
