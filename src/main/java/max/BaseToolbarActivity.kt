package max

/**
 * A screen that sets its own toolbar as the action bar; the same as MaxActivity (whose theme must
 * have no window action bar).
 */
abstract class BaseToolbarActivity : MaxActivity()
