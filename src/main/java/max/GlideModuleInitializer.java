package max;

import android.content.Context;

@Deprecated
public interface GlideModuleInitializer {
    /**
     * Receives the Glide instance and its registry so that implementations can register
     * components.
     */
    void initialize(Context context, com.bumptech.glide.a glide, ComponentRegistry registry);
}
