/*
 * Reports a content length, which may throw IOException, and a remaining count.
 */
package max;

import java.io.IOException;

public interface SizedSource {
    long contentLength() throws IOException;

    int remaining();
}
