package com.cysadex.maxanalytics.event

/** Why a meeting could not be started or joined, as analytics reports it. */
enum class MeetingFailureReason(override val value: String) : FailureReason {
    /** The app reached a state its meeting logic does not allow. */
    LOGIC_ERROR("Logic error")
}
