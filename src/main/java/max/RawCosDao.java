package max;

/**
 * Access to the RawCos table of AppDatabase: the stored class of service.
 */
public interface RawCosDao extends CosSource {
}
