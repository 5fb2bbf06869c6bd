package max;

/**
 * Both interfaces are markers with no members.
 */
public interface PermissionMarker {

    public interface Entry {
    }
}
