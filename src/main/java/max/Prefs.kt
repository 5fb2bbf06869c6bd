package max

/** The app's preferences under the name StartupHelper uses (AppPrefs). */
typealias Prefs = AppPrefs
