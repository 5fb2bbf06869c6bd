package max

/** The actions a call history row offers; the row's buttons ask it what to do. */
class CallLogActions
