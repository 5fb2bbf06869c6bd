package max

/** Told whether the connection a meeting would use was verified as secure. */
interface ConnectionSecurityCallback {
    fun onSecure()

    fun onInsecure()
}
