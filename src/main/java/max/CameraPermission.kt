package max

/**
 * The permissions asked for before login, as one group: the camera (the QR code of the invite
 * email), and the phone state and microphone the app requires while signed in (RequiredPermissions).
 * names are the permissions, types the screens' prompts that explain them (none).
 */
object CameraPermission {

    class Group(private val types: List<PermissionPrompt>, private val names: List<Permission>) {
        fun getTypes(): List<PermissionPrompt> = types

        fun getNames(): List<Permission> = names
    }

    @JvmField
    val group = Group(emptyList(), listOf(Permission.CAMERA, Permission.PHONE_STATE, Permission.RECORD_AUDIO))

    /** The microphone, asked for before a call is answered. */
    @JvmField
    val MICROPHONE = Permission.RECORD_AUDIO
}
