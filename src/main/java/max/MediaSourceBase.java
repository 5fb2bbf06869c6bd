/*
 * Abstract base whose subclasses report an OkHttp MediaType and write their content to an okio
 * BufferedSink; getDurationUs returns -1 unless overridden.
 */
package max;

import okhttp3.MediaType;
import java.io.IOException;
import okio.BufferedSink;

public abstract class MediaSourceBase {
    public long getDurationUs() {
        return -1;
    }

    public abstract MediaType getTracks();

    public abstract void prepare(BufferedSink sourceCallback) throws IOException;
}
