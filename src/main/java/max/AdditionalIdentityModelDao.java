package max;

/**
 * Access to the AdditionalIdentityModel table of AppDatabase. No caller queries it yet, so it declares no queries.
 */
public interface AdditionalIdentityModelDao {
}
