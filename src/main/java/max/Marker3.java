/*
 * Marker interface with no members; implementing it only tags a type.
 */
package max;

public interface Marker3 {}
