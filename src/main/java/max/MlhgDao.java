package max;

/**
 * Access to the mlhgs and mlhg_members table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface MlhgDao {
}
