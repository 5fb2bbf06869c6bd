/*
 * Forwards every read, skip and close to a wrapped stream. available() reports a fixed large count
 * until some read returns -1, and reports 0 from then on. Reads never reduce the count, so it only
 * signals whether the end of the stream has been seen.
 */
package max;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    public int remaining;

    public LimitedInputStream(InputStream streamIn) {
        this.stream = streamIn;

        // 1073741824 is 2^30. Reads never lower it; only the -1 check in updateRemaining sets it
        // to zero.
        this.remaining = 1073741824;
    }

    @Override
    public final int read() throws IOException {
        int value = stream.read();

        updateRemaining(value);

        return value;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int value = stream.read(b);

        updateRemaining(value);

        return value;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {

        int value = stream.read(bytes, off, len);

        updateRemaining(value);

        return value;

    }

    /**
     * Returns its argument unchanged so that each read can pass its result straight through.
     */
    public final int updateRemaining(int val) {
        // If we already read everything then we know that there are no more bytes remaining
        if (val == -1) {
            this.remaining = 0;
        }
        return val;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping goes straight to the wrapped stream and never updates remaining, even when it
        // reaches the end of the stream.
        return stream.skip(n);
    }
}
