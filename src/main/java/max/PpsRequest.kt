package max

/** What the app asks the PPS server for: the provisioning for this kind of client. */
class PpsRequest(val clientType: String = "android") {
    val query: String
        get() = "client=$clientType"
}
