package max

/** The chat partners' presence status (the contact details screen's name for PresenceRepository). */
typealias StatusRepository = PresenceRepository
