package max;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * Static helpers that forward to {@link Activity} methods.
 */
public final class ActivityCompatHelper extends androidx.core.content.ContextCompat {

    /**
     * Value 0.
     */
    public static final int NO_REQUEST_CODE = 0;

    /**
     * Forwards activity launch and finish calls.
     */
    public static final class ActivityLauncher {
        /**
         * Launch the specified Activity for result.
         *
         * @param activity The activity to launch from
         * @param intent The intent to open
         * @param requestCode The code identifying the request
         * @param startActivityHandler Options for the launch
         */
        public static void startActivityForResultCompat(Activity activity,
                Intent intent,
                int requestCode,
                Bundle startActivityHandler)
        {
            // The options bundle is passed through unchanged and may be null, as the platform call
            // allows.
            activity.startActivityForResult(intent, requestCode, startActivityHandler);
        }

        /**
         * Finish this activity and all activities below it in the same task with the same affinity.
         *
         * @param activity The activity to finish.
         */
        public static void finishAffinityCompat(Activity activity) {
            activity.finishAffinity();
        }

        /**
         * Launch the specified IntentSender for a result.
         *
         * @param activity The Activity the intent will be sent from
         * @param intent The IntentSender to launch
         * @param requestCode Identifier for this request
         * @param fillInIntent Intent used to fill in the IntentSender
         * @param flagsMask Intent flags to change in the original intent
         * @param flagsValues Desired values for the flags in flagsMask
         * @param extraFlags Extra launch flags
         * @param startActivityHandler Options for the launch
         * @throws android.content.IntentSender.SendIntentException if unable to start successfully
         */
        public static void startIntentSenderForResultCompat(Activity activity,
                IntentSender intent,
                int requestCode,
                Intent fillInIntent,
                int flagsMask,
                int flagsValues,
                int extraFlags,
                Bundle startActivityHandler)
                throws IntentSender.SendIntentException
        {
            // Every argument goes to the platform call unchanged, and a SendIntentException from
            // it reaches the caller.
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent,
                    flagsMask, flagsValues, extraFlags, startActivityHandler);
        }

    }

    // A callback interface to allow an Activity to customise the validation of the supplied
    // request code.
    public interface RequestCodeValidator {
        /**
         * requestPermissionsSafely calls this before the request is made, so an implementation can
         * stop the request by throwing.
         */
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    public static final class TransitionHelper {
        public static void finishSharedTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        /**
         * The enter transition waits until startPostponedEnterTransition is called on the same
         * activity, so each postpone needs that matching call.
         */
        public static void postponeEnterTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setExitCallback(Activity activity,
                                           SharedElementCallback onSharedElementsReadyListener) {
            activity.setExitSharedElementCallback(onSharedElementsReadyListener);
        }

        public static void setEnterCallback(Activity activity,
                                            SharedElementCallback onSharedElementsReadyListener) {
            activity.setEnterSharedElementCallback(onSharedElementsReadyListener);
        }

        public static void startPostponedEnterTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static final class PermissionHelper {
        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        public static void requestPermissions(Activity activity, String[] permissions,
                int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        /**
         * ready must be a SharedElementCallback.OnSharedElementsReadyListener; any other object
         * fails the cast with ClassCastException.
         */
        public static void notifySharedElementsReady(Object ready) {
            ((SharedElementCallback.OnSharedElementsReadyListener) ready).onSharedElementsReady();
        }
    }

    /**
     * Call {@link Activity#requestPermissions} after checking that no permission is null or empty.
     *
     * <p>If the activity implements {@link RequestCodeValidator}, it validates the request code first.</p>
     *
     * @param activity The target activity.
     * @param permissions The requested permissions.
     * @param requestCode Application specific request code to match with a result.
     */
    public static void requestPermissionsSafely(final Activity activity,
                                          final String[] permissions, final int requestCode) {
        // Every entry is checked before anything else runs. A null array fails here with
        // NullPointerException, while an empty array passes.
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                // The message lists the whole array, so the bad entry shows as null or as an empty
                // string.
                throw new IllegalArgumentException(
                        "Permission request for permissions " + Arrays.toString(permissions)
                                + " must not contain null or empty values");
            }
        }

        // Validation runs only after all entries pass, and only for activities that implement
        // RequestCodeValidator.
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator)activity).validateRequestPermissionsRequestCode(requestCode);
        }

        PermissionHelper.requestPermissions(activity, permissions, requestCode);
    }
}
