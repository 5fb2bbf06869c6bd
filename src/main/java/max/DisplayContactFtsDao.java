package max;

import java.util.List;

/**
 * Access to the DisplayContactFts table of AppDatabase.
 */
public interface DisplayContactFtsDao {
    /** The ids of the display contacts whose normalized name has a word starting with prefix. */
    List<String> searchIds(String prefix);
}
