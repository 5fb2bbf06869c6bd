package us.zoom.module.api.annoter;

import us.zoom.proguard.ServiceBase;

/**
 * Module service defined for the Annoter module
 */
public interface IZmAnnoterService extends ServiceBase {


    /**
     * Handle permission requests from Annoter
     */
    void handleRequestPermission(int requestCode, String permission, int result);
}
