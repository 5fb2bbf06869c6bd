package max;

/**
 * Access to the RawContact table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface RawContactDao {
}
