package max

/** The calling settings, as analytics names them. */
enum class SettingItem(val id: String) {
    OUTGOING_CALLER_ID("Outgoing caller ID"),
    CALL_RINGTONE("Call ringtone")
}
