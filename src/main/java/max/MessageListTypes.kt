package max

/** The message lists' coroutine dispatchers (adapter and cursor reads on main) are the app's. */
typealias MessageCoroutineDispatcher = AppDispatchers

/** The message lists' button clicks go through the app's click dispatcher (action 20: call to set up the mailbox). */
typealias ClickActionListener = ClickActionDispatcher

/** The message lists open and add contacts through the contacts screens' navigator. */
typealias ContactsHelper = ContactsNavigator
