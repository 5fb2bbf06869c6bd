package max;

import java.io.IOException;

public interface HttpCallback {

    /**
     * onFailure receives the call and its IOException; onResponse receives only the response.
     */
    void onFailure(cr call, IOException e);

    void onResponse(z94 response);
}
