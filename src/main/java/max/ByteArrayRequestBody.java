/*
 * Wraps a slice of a byte array together with a media type and a length. Each prepare call writes
 * that same slice into an okio sink. The array is kept by reference, not copied.
 */
package max;

import okhttp3.MediaType;
import java.io.IOException;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends MediaSourceBase {

    public final MediaType contentType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(MediaType contentType, int contentLength, byte[] content, int offset) {
        super();
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long getDurationUs() {
        return (long) this.contentLength;
    }

    @Override
    public final MediaType getTracks() {
        return this.contentType;
    }

    @Override
    public final void prepare(BufferedSink sourceCallback) throws IOException {
        // Writes contentLength bytes starting at offset, so offset plus contentLength must not
        // exceed content.length.
        sourceCallback.write(this.content, this.offset, this.contentLength);
    }
}
