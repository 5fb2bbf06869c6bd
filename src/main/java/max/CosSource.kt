package max

/** Where the account's stored class of service is read from (the RawCos table). */
interface CosSource {
    /** The stored class of service, or null before the server has sent one. */
    suspend fun load(): RawCos?
}
