// Stand-in for the meeting SDK's ZmNativeUIMgr, which the host provides: the native image cache. It keeps a copy of each image saved under its key and answers whether a key is held.
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ZmNativeUIMgr {
    private static final ZmNativeUIMgr INSTANCE = new ZmNativeUIMgr();
    private final Map<String, Bitmap> images = new HashMap<>();

    public static ZmNativeUIMgr getInstance() {
        return INSTANCE;
    }

    public synchronized boolean saveImageData(String key, Bitmap bitmap) {
        if (key == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        images.put(key, bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return true;
    }

    public synchronized boolean hasImageData(String key) {
        return images.containsKey(key);
    }
}
