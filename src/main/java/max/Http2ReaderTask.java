/*
 * Task that passes one stream to the connection's listener. If that call throws IOException, it
 * logs a listener-failure message built with connection.t and closes the stream with
 * PROTOCOL_ERROR.
 */
package max;

import java.io.IOException;

public final class Http2ReaderTask extends a25 {

    public final rt1 stream;
    public final Http2Connection connection;

    public Http2ReaderTask(String name, Http2Connection connection, rt1 stream) {
        super(name, true);

        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final long a() {
        try {
            if(false) throw new IOException();
            this.connection.r.b(this.stream);
        }
        catch (IOException e) {
            au3.a companion = au3.a;
            au3.b_3.i(r41.h0("Http2Connection.Listener failure for ", this.connection.t), 4, e);
            try {
                if(false) throw new IOException();
                // A second IOException while closing the stream is swallowed, so the task still
                // finishes and returns -1.
                this.stream.c(m61.PROTOCOL_ERROR, e);
            }
            catch (IOException ignored) {
            }
        }
        return -1L;
    }
}
