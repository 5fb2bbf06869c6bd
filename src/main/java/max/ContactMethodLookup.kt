package max

import android.app.Activity

/**
 * Looks up the ways to reach the contacts shown on a contact details screen (its activity).
 */
class ContactMethodLookup(val activity: Activity)

/**
 * Looks up the chat side of the contacts shown on a contact details screen (its activity).
 */
class ImLookup(val activity: Activity)
