package max

/** The CommPortal service objects the app reads and writes by name. */
enum class ObjectManager {
    /** The subscriber's additional identities (business SIM numbers). */
    AdditionalIdentities,

    /** The caller ID setting of one additional identity. */
    AdditionalIdentityCallerId
}
