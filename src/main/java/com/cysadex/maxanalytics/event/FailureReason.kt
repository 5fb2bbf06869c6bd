package com.cysadex.maxanalytics.event

/** Why something the user tried failed, as analytics reports it ([value] is the text sent). */
interface FailureReason {
    val value: String
}
