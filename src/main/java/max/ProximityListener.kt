package max

/** A call screen that reacts to the phone being held to the ear (see ProximityLock). */
interface ProximityListener : ProximityLockListener {
    override fun onProximityLockDeactivated()
}
