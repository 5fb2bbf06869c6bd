package max;

/**
 * Access to the DisplayContactFts table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface DisplayContactFtsDao {
}
