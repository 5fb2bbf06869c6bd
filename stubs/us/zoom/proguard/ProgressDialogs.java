// Stand-in for the meeting SDK's progress dialog factory, which the host provides: a dialog fragment showing a spinner with a message.
package us.zoom.proguard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ProgressDialogs {
    public static class ProgressFragment extends ZmBaseFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(requireContext());
            int messageRes = requireArguments().getInt("messageRes");
            if (messageRes != 0) {
                dialog.setMessage(getString(messageRes));
            }
            dialog.setIndeterminate(true);
            return dialog;
        }
    }

    public static ZmBaseFragment newInstance(int messageRes) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putInt("messageRes", messageRes);
        fragment.setArguments(args);
        return fragment;
    }
}
