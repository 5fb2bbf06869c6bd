package max;

import java.util.List;

/**
 * Access to the RawContact table of AppDatabase.
 */
public interface RawContactDao {
    /** Inserts the row and answers its new uid. */
    long insert(RawContact contact);

    /** Writes every column of the row with the contact's uid. */
    void update(RawContact contact);

    void delete(long uid);

    List<RawContact> getByType(String contactType);

    RawContact getByServerUid(String serverUid);

    RawContact getByNativeRawId(long nativeContactRawId);

    List<RawContact> getByDisplayContactId(String displayContactId);

    /** The row's stored photo, or null. */
    byte[] getPhoto(long uid);

    /** Points the row at its display contact; linked when it is merged into another source's. */
    void setDisplayContact(long uid, String displayContactId, boolean isLinked);
}
