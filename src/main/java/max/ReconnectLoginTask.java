package max;

import android.content.Intent;

import com.cysadex.im.IMShutdownHandler;

/**
 * A login for a processor that already has a connection: signs in again over it, broadcasts the
 * result as the first login does, and tells the login callback.
 */
public final class ReconnectLoginTask implements Runnable {
    public final IMProcessor processor;
    public final LoginCallback callback;

    public ReconnectLoginTask(IMProcessor processor, LoginCallback callback) {
        this.processor = processor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A login after a failed one carries the credentials just entered: connect with them.
        if (!processor.isLoggedIn()) {
            processor.createConnection();
        }
        ResultCode loginResult = processor.ensureConnected();
        Intent resultIntent = new Intent("com.cysadex.cp.SonicNet_724.im.result.LOGIN");
        resultIntent.putExtra("login result", loginResult);
        processor.taskScheduler.getValue().dispatch(resultIntent);
        if (loginResult.isSuccess()) {
            IMShutdownHandler.activeProcessor = processor;
            processor.imSessionState.getValue().setActive(true);
        }
        callback.onResult(loginResult);
    }
}
