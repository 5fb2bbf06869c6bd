package max;

/**
 * Access to the ContactPresence table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface ContactPresenceDao {
}
