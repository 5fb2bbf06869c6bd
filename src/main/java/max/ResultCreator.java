/*
 * Rebuilds a SignInResult from a parcel by reading tagged fields up to the end position taken from
 * the object header. Field 1 is the int, field 2 is a nested SignInAccountResult, and anything
 * else is skipped. Absent fields stay 0 and null.
 */
package max;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        SignInAccountResult signInAccountResult = null;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, a header of
            // 0x00080001 gives id 1. The full header still goes to the reader.
            char opcode = (char) readInt;
            if (opcode == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            }
            else if (opcode == 2) {
                signInAccountResult = ParcelReader.createParcelable(parcel, readInt, SignInAccountResult.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        return new SignInResult(i, signInAccountResult);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int n) {
        return new SignInResult[n];
    }
}
