package max

/**
 * The name several screens and services inject the app's dispatchers under (they read dispatcher
 * and ioDispatcher from it); AccountRepositoryProvider resolves it as AppDispatchers.
 */
typealias AccountRepository = AppDispatchers
