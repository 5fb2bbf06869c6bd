package max

/** The client's settings as the call history reads them. */
class ClientSettings
