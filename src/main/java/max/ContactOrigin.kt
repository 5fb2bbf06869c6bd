package max

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Where a contact shown came from: the app's own (MAX) contacts, or the phone book. */
enum class ContactOrigin {
    MAX,
    PHONE
}

/** The analytics the contact screens report to. */
val KoinComponent.contactAnalytics: AnalyticsClient
    get() = get()

/** A contact's details were opened from [caller]'s screen. */
fun trackContactOpened(tracker: Analytics2, origin: ContactOrigin, caller: CallerType) {
    tracker.track("Contact - Open", mapOf("Origin" to origin.name, "Screen" to caller.name))
}
