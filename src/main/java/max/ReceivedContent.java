package max;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content a view receives (androidx ContentInfoCompat): a clip, its source, a link and
 * extras. PlatformBuilder is for API 31 and later and CompatBuilder for older versions; androidx's
 * builder picks the matching implementation itself, so both hand on to it.
 */
public final class ReceivedContent {
    private ReceivedContent() {
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    /** The content of source (ContentInfoCompat.SOURCE_*) through the platform's builder (API 31+). */
    public static class PlatformBuilder implements Builder {
        private final ContentInfoCompat.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    /** The content of source (ContentInfoCompat.SOURCE_*) before API 31. */
    public static final class CompatBuilder extends PlatformBuilder {
        public CompatBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
