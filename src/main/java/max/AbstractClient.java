/*
 * Abstract base for a closeable client that is started against a host, issues requests over a set
 * of paths with payloads and a timeout, and sends single payloads to a URL, reporting send
 * failures as ClientException.
 */
package max;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

public abstract class AbstractClient implements Closeable {

    public HttpClient httpClient;

    public abstract void onStart(String host);

    public abstract String request(String host, Collection<String> paths, int timeout, List<Payload> payloads);

    public abstract long send(Payload payload, String url, int timeout) throws ClientException;

    public static final class ClientException extends Exception {

        public ClientException(String message, Throwable cause) {
            super(message, cause);
        }

        public ClientException(String message) {
            super(message);
        }
    }
}
