package max

/** A client object the server's settings (service indication) objects are updated with. */
interface ToggleValue
