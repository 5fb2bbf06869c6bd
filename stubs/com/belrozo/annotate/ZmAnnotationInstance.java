// Stand-in for the meeting SDK's ZmAnnotationInstance, which the host provides: keeps the annotation UI controller for the SDK parts in this repo.
package com.belrozo.annotate;

public class ZmAnnotationInstance {
    private final AnnoUIControllerMgr annoUIControllerMgr = new AnnoUIControllerMgr();

    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        return annoUIControllerMgr;
    }
}
