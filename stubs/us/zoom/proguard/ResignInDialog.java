// Stand-in for the meeting SDK's ResignInDialog, which the host provides: the ask to sign in again (with its message), as a plain alert dialog.
package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ResignInDialog extends DialogFragment {
    public static ResignInDialog newInstance(int messageRes, boolean cancelable) {
        ResignInDialog dialog = new ResignInDialog();
        Bundle args = new Bundle();
        args.putInt("messageRes", messageRes);
        args.putBoolean("cancelable", cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (args.containsKey("message")) {
            builder.setMessage(args.getString("message"));
        } else if (args.getInt("messageRes") != 0) {
            builder.setMessage(args.getInt("messageRes"));
        }
        setCancelable(args.getBoolean("cancelable", true));
        return builder.setPositiveButton(android.R.string.ok, null).create();
    }
}
