package max

/** A logger named after the activity, for its user-visible events. */
val BaseActivity.activityLogger: Logger2
    get() = Logger2(this::class.java)
