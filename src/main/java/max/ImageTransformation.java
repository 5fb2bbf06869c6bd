package max;

import android.content.Context;

public interface ImageTransformation<T> extends fk2 {
    /**
     * Returns the transformed resource for the given context and the two int arguments.
     */
    v84<T> transform(Context context, v84<T> resource, int i, int i2);
}
