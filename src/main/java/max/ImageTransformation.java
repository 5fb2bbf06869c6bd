/*
 * Declares a Glide Key that turns an image resource into another, given a context and two ints.
 */
package max;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
