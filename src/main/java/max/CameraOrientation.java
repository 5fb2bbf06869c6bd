/*
 * Computes camera rotation angles from a camera's reported sensor orientation and the display's
 * rotation. Each method reads fresh CameraInfo for the given id. applyDisplayOrientation logs its
 * inputs and applies the angle to the Camera, mirroring the formula for front-facing cameras.
 * computePreviewOrientation only returns an angle, and its signs are the reverse of those in
 * applyDisplayOrientation: the front camera subtracts and the back camera adds.
 */
package max;

import android.hardware.Camera;

public final class CameraOrientation {
    public static final CameraOrientation INSTANCE = null;
    public static final Logger2 log = new Logger2(CameraOrientation.class);

    public static final void applyDisplayOrientation(int displayRotation, Camera camera, int cameraId) {
        int exactOrientation;

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        Logger2 logger = CameraOrientation.log;
        logger.log(LogHelper2.format("camera[", cameraId, "] has orientation ", info.orientation), 4);
        logger.log("display has rotation " + displayRotation + " from natural orientation", 4);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The outer % 360 turns a result of 360 into 0. Example: orientation 270 and rotation
            // 90 give (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
            int frontOrientation = (360 - (info.orientation + displayRotation) % 360) % 360;
            String frontMessage = "camera front-facing so set orientation display = ";
            StringBuilderFactory.appendAndLog(frontMessage, frontOrientation, logger, 4);

            camera.setDisplayOrientation(frontOrientation);
        } else {
            int difference = info.orientation - displayRotation;
            // Adding 360 before the modulo keeps the result non-negative whenever the difference
            // is above -360. Example: orientation 90 and rotation 180 give -90, and (-90 + 360) %
            // 360 = 270.
            exactOrientation = (difference + 360) % 360;
            String backMessage = "camera back-facing so set display orientation = ";
            StringBuilderFactory.appendAndLog(backMessage, exactOrientation, logger, 4);

            camera.setDisplayOrientation(exactOrientation);
        }
    }

    public static final int computePreviewOrientation(int cameraId, int displayRotation) {
        int exactOrientation;

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int difference = info.orientation - displayRotation;
            // Java's % keeps the sign of the dividend, so this can be negative; the check below
            // corrects it.
            exactOrientation = difference % 360;
        } else {
            int sum = info.orientation + displayRotation;
            exactOrientation = sum % 360;
        }

        // Example: front camera with orientation 90 and rotation 270 gives -180, corrected to 180.
        if (exactOrientation < 0) {
            exactOrientation += 360;
        }

        return exactOrientation;
    }
}
