/*
 * Hook that receives a Context, the Glide instance and its Registry in which to register
 * components.
 */
package max;

import android.content.Context;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModuleInitializer {
    void initialize(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
