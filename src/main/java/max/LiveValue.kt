package max

import androidx.lifecycle.LiveData

/** A screen's observable value of any type, as the screens hold it before observing it. */
typealias LiveValue = LiveData<*>
