package max;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new j50[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String nextString;
        int nextInt;
        // Reads until end, and the low 16 bits of each header pick the field. Field 1 is the int,
        // field 2 the string, and others are skipped. A missing field keeps 0 or null; a repeated
        // one keeps its last value.
        int end = mg4.n(parcel);
        int intField = 0;
        String stringField = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    mg4.m(parcel, header);
                    nextInt = intField;
                    nextString = stringField;
                } else {
                    String readString = mg4.d(parcel, header);
                    nextInt = intField;
                    nextString = readString;
                }
            } else {
                int readInt = mg4.j(parcel, header);
                nextString = stringField;
                nextInt = readInt;
            }

            intField = nextInt;
            stringField = nextString;
        }
        mg4.g(parcel, end);

        return new j50(intField, stringField);
    }
}
