/*
 * Content receiver whose single stateless INSTANCE returns every payload unchanged, so none of the
 * content is treated as consumed by this behavior.
 */
package max;

import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewContentReceiver implements OnReceiveContentViewBehavior {

   public static final ViewContentReceiver INSTANCE = new ViewContentReceiver();

   @Override
   public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
      // ViewCompat's sViewPropertyAnimatorMap, read here in the copy, is private in the library.
      WeakHashMap<View, ViewPropertyAnimatorCompat> animators = null;
      return payload;
   }
}
