/*
 * Sealed base implementing Marker; its set of subclasses is closed.
 */
package max

sealed class SealedMarkerBase : Marker
