package com.cysadex.engine

import max.Analytics2

/** Hands the engine (AppService) the app's analytics client. */
open class AnalyticsProvider(val client: Analytics2)
