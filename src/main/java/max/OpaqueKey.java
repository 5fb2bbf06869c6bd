/*
 * Key type whose equals and hashCode both throw NullPointerException on every call.
 */
package max;

public final class OpaqueKey implements nb.d {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
