/*
 * Checked exception with no message or fields of its own.
 */
package max;

public class ResolverException extends Exception {}
