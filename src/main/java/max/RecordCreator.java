/*
 * Parcelable creator that rebuilds a ClientIdentity from a SafeParcelable-formatted parcel,
 * reading field 1 as an int and field 2 as a string and skipping any other field.
 */
package max;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String nextString;
        int nextInt;
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its default of 0 or null.
        int intField = 0;
        String stringField = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown fields are skipped over so that the loop stays aligned on the next
                    // header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    nextInt = intField;
                    nextString = stringField;
                } else {
                    String readString = SafeParcelReader.createString(parcel, header);
                    nextInt = intField;
                    nextString = readString;
                }
            } else {
                int readInt = SafeParcelReader.readInt(parcel, header);
                nextString = stringField;
                nextInt = readInt;
            }

            // A field id that appears twice keeps the later value.
            intField = nextInt;
            stringField = nextString;
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new ClientIdentity(intField, stringField);
    }
}
