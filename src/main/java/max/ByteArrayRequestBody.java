package max;

public final class ByteArrayRequestBody extends MediaSourceBase {

    public final TrackGroupArray contentType;
    public final int contentLength;
    public final byte[] content;
    public final int offset;

    /**
     * The caller's array is kept as given, not copied, so later changes to it are visible here.
     */
    public ByteArrayRequestBody(TrackGroupArray contentType, int contentLength, byte[] content, int offset) {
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
    public final TrackGroupArray getTracks() {
        return this.contentType;
    }

    @Override
    public final void prepare(SourceCallback sourceCallback) {
        // Writes contentLength bytes starting at offset, in a single call.
        sourceCallback.write(this.content, this.offset, this.contentLength);
    }
}
