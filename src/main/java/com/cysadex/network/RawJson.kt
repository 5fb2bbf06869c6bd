package com.cysadex.network

import max.JsonQualifier

/**
 * Qualifier marking a property that holds raw JSON.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class RawJson
