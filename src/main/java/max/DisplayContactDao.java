package max;

import androidx.lifecycle.LiveData;
import java.util.List;

/**
 * Access to the DisplayContact table of AppDatabase.
 */
public interface DisplayContactDao {
    DisplayContact get(String id);

    List<DisplayContact> getAll();

    /** All rows, read again each time the contacts tables (DisplayContact, RawContact) change. */
    LiveData<List<DisplayContact>> liveAll();

    /** Inserts the row, or replaces the row with the same id keeping its favourite mark. */
    void upsert(DisplayContact contact);

    void delete(String id);

    void setFavourite(String id, boolean isFavourite);
}
