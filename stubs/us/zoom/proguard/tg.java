// Stand-in for the meeting SDK's image-loaded callback (us.zoom.proguard.tg), which the host provides: told the view and the loaded path (null when nothing was loaded).
package us.zoom.proguard;

import android.widget.ImageView;

public interface tg {
    void a(ImageView imageView, String path);
}
