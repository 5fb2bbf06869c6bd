// Stand-in for the meeting SDK's ZmAnnotationMgr, which the host provides: hands out the one annotation instance for the SDK parts in this repo.
package com.belrozo.annotate;

public class ZmAnnotationMgr {
    private static final ZmAnnotationInstance INSTANCE = new ZmAnnotationInstance();

    public static ZmAnnotationInstance getInstance() {
        return INSTANCE;
    }
}
