/*
 * Callback for an OkHttp call: onFailure receives the call and its IOException, and onResponse
 * receives the response.
 */
package max;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

public interface HttpCallback {

    void onFailure(Call call, IOException e);

    void onResponse(Response response);
}
