package max

import android.Manifest

/** The runtime permissions the app asks for, each with the manifest permissions it stands for. */
enum class Permission(vararg val manifestNames: String) {
    CAMERA(Manifest.permission.CAMERA),
    CONTACTS(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    PHONE(Manifest.permission.CALL_PHONE),
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO)
}
