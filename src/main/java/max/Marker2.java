/*
 * An empty marker interface: types implementing it declare no extra members.
 */
package max;

public interface Marker2 {}
