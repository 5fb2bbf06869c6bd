package max;

/**
 * Access to the DisplayContact table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface DisplayContactDao {
}
