package com.cysadex.network

import java.io.IOException

/** A server answered with an HTTP error status; [body] is what it sent with it, if anything. */
class ServerResponseException(val code: Int, val body: String?) : IOException("HTTP $code")
