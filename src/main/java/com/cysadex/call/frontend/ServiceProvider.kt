package com.cysadex.call.frontend

/** The call services a call screen uses, handed out by Koin. */
class ServiceProvider
