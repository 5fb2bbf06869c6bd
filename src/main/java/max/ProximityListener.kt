package max

/** A call screen that reacts to the phone being held to the ear (see ProximityLock). */
interface ProximityListener : ProximityLockListener {
    override fun onProximityLockDeactivated()

    /** The proximity sensor reports something near (the phone at the ear) or not any more. */
    fun onProximityChanged(isNear: Boolean)
}
