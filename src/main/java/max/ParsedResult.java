/*
 * Groups an API callback session with its result code and response payload in final fields.
 */
package max;

public final class ParsedResult {

    public final ApiCallbackBase session;
    public final int code;
    public final ResponseHolder<?> payload;

    public ParsedResult(ApiCallbackBase session, int code, ResponseHolder<?> payload) {
        this.session = session;
        this.code = code;
        this.payload = payload;
    }
}
