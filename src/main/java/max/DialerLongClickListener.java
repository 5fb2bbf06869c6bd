/*
 * Handles long presses on two dialer buttons, and the id passed at construction picks the
 * behaviour. Id 0 dials the stored voicemail access number through the fragment's call helper,
 * after logging, tracking and reporting the press. Any other id sends key code 74 through the
 * fragment's digit sender. Returning true marks the press as consumed.
 */
package max;

import android.view.View;

import com.cysadex.cp.SonicNet_724.R;

public final class DialerLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick: 0 handles the voicemail long press, and every other value
     * handles the # long press.
     */
    public final int $r8$classId;
    public final DialerFragment fragment;

    public DialerLongClickListener(DialerFragment dialerFragment, int classId) {
        this.$r8$classId = classId;
        this.fragment = dialerFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                DialerFragment fragment = this.fragment;
                String accessNumber = AppPreferences.INSTANCE.getString("access number", false);
                // Without a voicemail access number the long press is not handled.
                if (accessNumber == null || accessNumber.length() == 0) {
                    return false;
                }
                DialerFragment.LOG.info("Long press Voicemail button");
                // Haptic feedback plays on the call button, not on the pressed view.
                fragment.findCachedView(R.id.callButton).performHapticFeedback(1);
                fragment.getAnalytics().tracker.logEvent("User - Dialer - Call voicemail", null);
                fragment.getUsageReporter().report("Dialer call VM");
                NumberHelper callHelper = fragment.getCallHelper();
                // The stored access number is formatted by the fragment's formatter before it is
                // passed to makeCall.
                String number = NumberFormatter.format((NumberFormatter) fragment.numberFormatter.getValue(), accessNumber);
                DialerTab origin = DialerTab.DIALER;
                callHelper.makeCall(number, null, CallerType.KEYPAD_DIALER, origin.name(), fragment, 1, false);
                // Disables the call button after the call is requested, so it cannot be pressed
                // during this call attempt.
                fragment.findCachedView(R.id.callButton).setEnabled(false);
                return true;
            }
            default: {
                DialerFragment fragment = this.fragment;
                DialerFragment.LOG.info("Long press # button (;)");
                // Unlike the voicemail branch, this one has no precondition and always consumes
                // the press.
                fragment.sendDigitKey(view, 74);
                return true;
            }
        }
    }
}
