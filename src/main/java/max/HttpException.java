package max;

import java.util.Objects;

public final class HttpException extends RuntimeException {
  public final int code;

  public HttpException(HttpResponse<?> response) {
    // A null response fails here with "response == null" before raw is read.
    super("HTTP " + Objects.<HttpResponse>requireNonNull(response, "response == null").raw.code + " " + response.raw.message);

    RawResponse rawResponse = response.raw;

    this.code = rawResponse.code;

    String str = rawResponse.message;
  }
}
