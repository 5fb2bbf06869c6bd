package max

import org.koin.core.context.GlobalContext

/** What the app's screens share: the app's analytics. */
class CommonBinding(@JvmField val analytics: Analytics2)

/** This screen's shared dependencies (see CommonBinding). */
val MaxActivity.commonBinding: CommonBinding
    get() = CommonBinding(GlobalContext.get().get())
