package max;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/** Makes the web addresses, e-mail addresses and phone numbers in a chat message clickable. */
public final class ChatLinkifier {
    public static final Companion Companion = new Companion();

    private ChatLinkifier() {
    }

    public static final class Companion {
        public final void linkify(TextView textView, Activity activity) {
            if (Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
