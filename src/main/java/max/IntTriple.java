/*
 * Immutable value of three ints that can be written to a Bundle and compared by value.
 */
package max;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class IntTriple implements Bundleable {
    public final int first;
    public final int second;
    public final int third;

    static {
        Bundleable.Creator creator = com.google.android.exoplayer2.DeviceInfo.CREATOR;
    }

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), first);
        bundle.putInt(keyFor(1), second);
        bundle.putInt(keyFor(2), third);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IntTriple)) {
            return false;
        } else {
            IntTriple intTriple = (IntTriple) obj;
            return !(this.first != intTriple.first || this.second != intTriple.second || this.third != intTriple.third);
        }
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2, 3) gives ((1 + 527) * 31 + 2) * 31 + 3 = 507473.
        return ((this.first + 527) * 31 + this.second) * 31 + this.third;
    }

    public static String keyFor(int i) {
        // Base 36 keeps keys short: 0 to 9 map to digits and 10 maps to "a".
        String string = Integer.toString(i, 36);
        return string;
    }
}
