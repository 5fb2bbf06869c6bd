package max

/** The app's stored preferences (device and user stores): the calls name AppPrefs as Preferences. */
typealias Preferences = AppPrefs
