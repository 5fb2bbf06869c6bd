/*
 * Deprecated final subclass of LegacyBase that adds no members of its own.
 */
package max;

@Deprecated
public final class LegacyPlaceholder extends LegacyBase {}
