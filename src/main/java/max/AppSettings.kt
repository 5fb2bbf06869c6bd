package max

/** The app's settings store: the device preferences of AppPrefs (AppSettings.instance.getBoolean(...)). */
typealias AppSettings = AppPrefs
