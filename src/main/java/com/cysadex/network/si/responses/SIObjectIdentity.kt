package com.cysadex.network.si.responses

/**
 * Names the object a service indication applies to: the subscriber's number and, for an object
 * that belongs to one of the subscriber's SIMs, that SIM's number.
 */
data class SIObjectIdentity(
    val subscriberNumber: String?,
    val imsi: String? = null
)
