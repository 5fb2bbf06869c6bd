package max;

/**
 * Access to the RawCos table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface RawCosDao {
}
