/*
 * Empty interface that only adds Kotlin's KMappedMarker to whatever implements it.
 */
package max;

public interface BaseMarker extends kotlin.jvm.internal.markers.KMappedMarker 
{
}
