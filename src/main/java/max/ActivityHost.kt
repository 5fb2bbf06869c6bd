package max

/** The activity a fragment or adapter works for. */
typealias ActivityHost = androidx.fragment.app.FragmentActivity
