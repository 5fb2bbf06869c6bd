/*
 * Emits transform of the first two values; fewer than two throws.
 */
package max

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineTransformLambda(values: Array<Any?>, transform: suspend (Any?, Any?) -> Any?) {
    emit(transform(values[0], values[1]))
}
