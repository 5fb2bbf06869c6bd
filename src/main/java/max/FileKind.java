/*
 * Sorts a file name into image, video or neither by its last extension, lowercased and looked up
 * in Android's MimeTypeMap; Companion.fromFileName builds the FileKind.
 */
package max;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** Whether a file, by its name's extension, is an image or a video (which the chat previews). */
public final class FileKind {
    public static final Companion Companion = new Companion();

    public final boolean isImage;
    public final boolean isVideo;

    public FileKind(boolean isImage, boolean isVideo) {
        this.isImage = isImage;
        this.isVideo = isVideo;
    }

    public static final class Companion {
        public final FileKind fromFileName(String fileName) {
            int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
            // A name with no dot gives an empty extension; for "Clip.MP4" the extension looked up
            // is "mp4".
            String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ENGLISH);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                // An extension the map does not know gives a FileKind with both flags false rather
                // than null.
                return new FileKind(false, false);
            }
            return new FileKind(mimeType.startsWith("image/"), mimeType.startsWith("video/"));
        }
    }
}
