/*
 * Represents an ID3 frame with id "----" holding domain, description and value strings, and moves
 * through Android Parcels. CREATOR rebuilds frames with the Parcel constructor, which must read
 * the three strings in the order writeToParcel writes them: domain, description, value. equals and
 * hashCode both cover all three fields and treat nulls safely, so equal frames produce equal
 * hashes.
 */
package max;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.util.Util;

public final class InternalFrame extends com.google.android.exoplayer2.metadata.id3.Id3Frame {
    /**
     * Android requires a public static CREATOR field for a Parcelable to be read back from a
     * Parcel.
     */
    public static final Parcelable.Creator<InternalFrame> CREATOR = new Parcelable.Creator<InternalFrame>() {
        @Override
        public final InternalFrame createFromParcel(Parcel parcel) {
            return new InternalFrame(parcel);
        }

        @Override
        public final InternalFrame[] newArray(int i) {
            return new InternalFrame[i];
        }
    };
    public final String description;
    public final String domain;
    public final String value;

    public InternalFrame(Parcel parcel) {
        // Reads strings in write order; changing the order on one side only would shift values
        // into the wrong fields.
        super("----");
        this.domain = parcel.readString();
        int i = Util.SDK_INT;
        this.description = parcel.readString();
        this.value = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InternalFrame.class != obj.getClass()) {
            return false;
        }
        InternalFrame internalFrame = (InternalFrame) obj;
        // Util.areEqual treats two nulls as equal, matching the 0 that hashCode uses for a null
        // field.
        if (!Util.areEqual(this.description, internalFrame.description) || !Util.areEqual(this.domain, internalFrame.domain) || !Util.areEqual(this.value, internalFrame.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.domain;
        int i2 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // 527 is 17 times 31; with all three fields null the result is 527 * 31 = 16337, then
        // 16337 * 31 = 506447.
        int i3 = (527 + i) * 31;
        String str2 = this.description;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        String str3 = this.value;
        int i5 = 0;
        if (str3 != null) {
            i5 = str3.hashCode();
        }
        return i4 + i5;
    }

    @Override
    public final String toString() {
        // The value field is left out of the string.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.value);
    }

    /**
     * Builds a frame directly from domain, description and value, in that parameter order.
     */
    public InternalFrame(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.value = str3;
    }
}
