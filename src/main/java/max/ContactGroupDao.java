package max;

/**
 * Access to the ContactGroup table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface ContactGroupDao {
}
