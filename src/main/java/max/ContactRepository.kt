package max

/** The app's contacts as the call history matches numbers against them. */
class ContactRepository
