package max

import org.koin.core.component.KoinComponent

/** Builds the main screen's tab list; the tabs' stores are resolved through it. */
object TabListBuilder : KoinComponent {
    @JvmField
    val LOG = Logger2(TabListBuilder::class.java)
}

/** The store of ended calls that the phone tab's call log shows. */
typealias CallStore = CallLogStore
