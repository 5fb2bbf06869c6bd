package max

/**
 * A call manager state as the call manager screens show it. [name] is matched against the
 * profile name of each status row (CallManagerStateSelector); the nested objects are the kinds of
 * call manager service a line can have, each with its own settings screen.
 */
sealed interface CallManagerState {
    val name: String

    /** Basic call manager. */
    object Bcm : CallManagerState {
        override val name = "BCM"
    }

    /** Enhanced call manager. */
    object Ecm : CallManagerState {
        override val name = "ECM"
    }

    /** Call manager. */
    object Cm : CallManagerState {
        override val name = "CM"
    }

    /** Call manager, alternative service. */
    object CmAlt : CallManagerState {
        override val name = "CM_ALT"
    }

    /** Incoming call manager for the mobile number. */
    object MobileIcm : CallManagerState {
        override val name = "MOBILE_ICM"
    }
}
