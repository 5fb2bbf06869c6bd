package max

/** The events of one area of the app that analytics reports (meetings, …). */
interface BaseEvents
