package max

/**
 * Shows who is calling on an answer screen: the app's contact with the number gives the name and
 * picture; with none, the name the call came with (else the number). The number has its own view.
 */
class CallerLookup(private val binder: CallBarBinder, private val dispatchers: AppDispatchers) {

    suspend fun lookUp(number: String?, displayName: String?) {
        val task = object : CallBarTask() {
            override fun onResolved() {
                if (displayName != null && displayName.isNotEmpty() && this.displayName == number) {
                    this.displayName = displayName
                }
                ViewBinder.bind(binder, this)
                binder.numberView?.text = number
            }
        }
        CallBarView(task, true, dispatchers).bind(number, null)
    }
}
