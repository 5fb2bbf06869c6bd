/*
 * Marker interface adding no members, so any implementer is just a BaseSource.
 */
package max;

public interface RemoteSource extends BaseSource {
}
