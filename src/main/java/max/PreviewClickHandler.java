/*
 * A single object serves two callback interfaces, and its four untyped fields are cast to
 * different types depending on which callback fires. The image callback forwards them to the
 * static PreviewDeepLinkView.f, and the context-menu callback forwards them to the static
 * MMRemindersFragment.u. An instance must be built with arguments that fit the callback it will
 * receive, or the casts throw ClassCastException.
 */
package max;

import android.view.View;
import android.widget.ImageView;

import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMRemindersFragment;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.message.PreviewDeepLinkView;

import java.lang.ref.WeakReference;

public final class PreviewClickHandler implements us.zoom.proguard.tg, us.zoom.proguard.y81.a {

    /**
     * These fields are typed Object because their real types depend on which callback method is
     * used.
     */
    public final Object previewView;
    public final Object url;
    public final Object messageItem;
    public final Object fileRef;

    public PreviewClickHandler(Object previewView, Object url, Object messageItem, Object fileRef) {
        this.previewView = previewView;
        this.url = url;
        this.messageItem = messageItem;
        this.fileRef = fileRef;
    }

    @Override
    public final void a(ImageView imageView, String str) {
        // The fields are cast here as view, String, String and WeakReference, followed by the
        // callback's own arguments.
        PreviewDeepLinkView.f(
            (PreviewDeepLinkView) previewView,
            (String) url,
            (String) messageItem,
            (WeakReference) fileRef,
            imageView,
            str
        );
    }

    @Override
    public final void onContextMenuClick(View view, int i) {
        // The same fields are cast here as the first type, fragment, message item and file.
        MMRemindersFragment.u(
            (us.zoom.proguard.c20) previewView,
            (MMRemindersFragment) url,
            (MMMessageItem) messageItem,
            (MMZoomFile) fileRef,
            view,
            i
        );
    }
}
