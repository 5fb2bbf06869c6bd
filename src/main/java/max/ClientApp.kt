package max

/** The app a contact is opened in, as analytics names it. */
enum class ClientApp(val label: String) {
    MAX("Max"),
    NATIVE("Native")
}
