package com.google.android.exoplayer2.source.dash;

/**
 * Reaches DashMediaSource's package-private refresh from outside ExoPlayer's package: loads the
 * manifest again at once, dropping a pending simulated refresh.
 */
public final class DashManifestRefresh {
    private DashManifestRefresh() {
    }

    public static void refreshNow(DashMediaSource source) {
        source.onDashManifestRefreshRequested();
    }
}
