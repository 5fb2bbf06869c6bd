package com.cysadex.engine.identity

/**
 * One of the subscriber's additional identities (a business SIM's number, E.164) as stored in the
 * AdditionalIdentityModel table: [number] (column e164Number) and whether calls from it show the
 * subscriber's number as caller ID, [callerIdOverride] (column useAsCallerIdForOutgoingCalls).
 */
data class AdditionalIdentityModel(val number: String, val callerIdOverride: Boolean)
