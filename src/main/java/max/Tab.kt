package max

/** The main screen's tab a start intent asks for (the splash screen's name for DialerTab). */
typealias Tab = DialerTab
