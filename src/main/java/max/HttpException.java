/*
 * An unchecked exception made from a Retrofit response. Its message is "HTTP", the raw status code
 * and the reason phrase, and it keeps the code in a field.
 */
package max;

import retrofit2.Response;

import java.util.Objects;

public final class HttpException extends RuntimeException {
  public final int code;

  public HttpException(Response<?> response) {
    // A null response throws NullPointerException with the message "response == null" before
    // anything else is read.
    super("HTTP " + Objects.<Response>requireNonNull(response, "response == null").raw().code() + " " + response.raw().message());

    okhttp3.Response rawResponse = response.raw();

    this.code = rawResponse.code();

    String str = rawResponse.message();
  }
}
