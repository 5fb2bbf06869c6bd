package max;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewContentReceiver implements ContentReceiveListener {

   public static final ViewContentReceiver INSTANCE = new ViewContentReceiver();

   /**
    * Returns the same payload it received, so all content passes through unchanged.
    */
   @Override
   public final ContentPayload onReceiveContent(ContentPayload payload) {
      WeakHashMap<View, PropertyAnimatorHandle> animators = ViewSupport.animatorMap;
      return payload;
   }
}
