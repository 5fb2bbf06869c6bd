package com.canhub.cropper;

import android.net.Uri;

/** Hands a picked or taken image to CropImageActivity from outside the cropper's package. */
public final class PickImageResults {
    private PickImageResults() {
    }

    /** uri is null when the user picked nothing. */
    public static void deliver(CropImageActivity activity, Uri uri) {
        activity.onPickImageResult(uri);
    }
}
