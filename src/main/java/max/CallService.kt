package max

/** The engine's call services (the contact details screen's name for CallServiceProvider). */
typealias CallService = CallServiceProvider
