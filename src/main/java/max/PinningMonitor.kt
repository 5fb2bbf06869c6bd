package max

import androidx.lifecycle.LiveData

/** The certificate pinning checks, as the settings screen watches them. */
typealias PinningMonitor = PinningViewModel

/** True while a pinning failure has not been acknowledged. */
val PinningViewModel.anyPinningFailures: LiveData<Boolean>
    get() = pinningFailure
