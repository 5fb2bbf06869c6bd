/*
 * Marker interface with no members; implementers only gain the type.
 */
package max;

public interface Tagged {}
