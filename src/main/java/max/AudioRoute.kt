package max

/**
 * Where call audio is played: the handset earpiece, the loudspeaker, a wired headset or a Bluetooth
 * headset. analyticsName is the value analytics events report for the route.
 */
enum class AudioRoute(@JvmField val analyticsName: String) {
    EARPIECE("Earpiece"),
    SPEAKER("Speaker"),
    HEADSET("Headset"),
    BLUETOOTH("Bluetooth");
}
