package max

/**
 * The message lists' coroutine dispatchers: the app's, with main immediate, so the context menu
 * (built under runBlocking on the main thread) reads the adapter and cursor in place.
 */
class MessageCoroutineDispatcher : AppDispatchers(main = kotlinx.coroutines.Dispatchers.Main.immediate)

/** The message lists' button clicks go through the app's click dispatcher (action 20: call to set up the mailbox). */
typealias ClickActionListener = ClickActionDispatcher

/** The message lists open and add contacts through the contacts screens' navigator. */
typealias ContactsHelper = ContactsNavigator
