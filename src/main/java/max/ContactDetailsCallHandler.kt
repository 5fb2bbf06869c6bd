package max

import android.app.Activity

/**
 * Holds what the contact details screen's calls are placed with: the screen, the ContactStore's
 * current contact and the engine's call services. Made when the screen object is made.
 */
class ContactDetailsCallHandler(
    val activity: Activity,
    val contactStore: ContactStore,
    val callService: CallService
)
