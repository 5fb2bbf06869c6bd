/*
 * Suspending extension that runs a NonRepeatingActor by awaiting execute.
 */
package max

suspend fun NonRepeatingActor<*>.startAsync() {
    execute()
}
