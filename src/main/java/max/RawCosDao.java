package max;

/**
 * Access to the RawCos table of AppDatabase: the stored class of service.
 */
public interface RawCosDao extends CosSource {
    /** Replaces the stored class of service with [cos] (the table holds one row). */
    void store(RawCos cos);
}
