package max

/** Told when the phone is raised to the ear (activated) and taken away again (deactivated). */
interface ProximityLockListener {
    fun onProximityLockActivated()

    fun onProximityLockDeactivated() {}
}
