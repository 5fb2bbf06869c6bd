package max

/**
 * Koin's KoinComponent, under the name the app's Kotlin files import it by.
 */
typealias KoinComponent = org.koin.core.component.KoinComponent
