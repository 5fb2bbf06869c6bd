package max

/** What a settings dialog is told when the request it made ends. */
typealias DialogCallbacks = SettingsRequest.ResultListener
