package max;

/** Told how a message body's download goes. */
public interface DownloadListener {
    void onProgress(long current, long total);

    void onError();

    void onComplete();
}
