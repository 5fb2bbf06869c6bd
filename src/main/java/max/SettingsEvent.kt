package max

/** Setting changes the VoIP service is told about; [code] is what it receives. */
enum class SettingsEvent(val code: Int) {
    OUTGOING_TYPE_CHANGED(1),
    NATIVE_VOICE_CHANGED(2)
}
