/*
 * Dispatches dialog clicks to one of nine behaviours chosen by caseIndex, and casts target to the
 * type that case expects. Cases 0 and 3 finish an activity, and case 1 opens a dialog for the
 * chosen app. Case 2 opens the problem report screen marked as critical, and case 4 records a
 * "never ask" choice for rating prompts. Case 5 confirms a dialog and case 6 retries sending; case
 * 7 and any other index forward to static fragment handlers.
 */
package max;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cysadex.main.frontend.MainActivity;
import com.cysadex.rating.frontend.RatingActivity;
import com.cysadex.settings.frontend.ReportAProblemActivity;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailActivity;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment;
import com.belrozo.videobox.view.sip.livetranscript.PBXLiveTranscriptFragment;

import java.util.Objects;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
	/**
	 * Selects the branch in onClick; any value outside 0 to 7 takes the default branch.
	 */
	public final int caseIndex;
	/**
	 * Must be an instance of the type that the chosen case casts to, or onClick throws
	 * ClassCastException.
	 */
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int n) {
		switch (this.caseIndex) {
			case 0: {
				AppCompatActivity activity = (NoticeActivity) this.target;
				NoticeActivity.LOG.info("Clicked 'OK' button");
				activity.finish();
				return;
			}
			case 1: {
				AppChooserDialog chooser = (AppChooserDialog) this.target;
				AppChooserDialog.LOG.info("Clicked on app chooser item: " + n);
				// n is the clicked item's position and is used as an index into resolveInfos; a
				// null dialog is simply not shown.
				Dialog dialog = chooser.createDialogFor((ResolveInfo) chooser.resolveInfos.get(n));
				if (dialog != null) {
					dialog.show();
				}
				return;
			}
			case 2: {
				ErrorDialog errorDialog = (ErrorDialog) this.target;
				Objects.requireNonNull(ErrorDialog.LOG);
				// Dismisses this dialog before the report activity starts.
				dialogInterface.dismiss();
				Intent intent = new Intent(errorDialog.context, ReportAProblemActivity.class);
				intent.putExtra("extra.is_critical_error", true);
				errorDialog.context.startActivity(intent);
				return;
			}
			case 3: {
				Activity activity = (RatingActivity) this.target;
				int dialogId = RatingActivity.DIALOG_ID;
				activity.finish();
				return;
			}
			case 4: {
				RatingDialogFragment fragment = (RatingDialogFragment) this.target;
				RatingDialogFragment.LOG.info("Selected 'Never' in the rating dialog");
				// Sets the fragment flag, records event code 2, and then stores
				// preventRatingNotifications as true in the helper's preferences.
				fragment.neverAskAgain = true;
				RatingEvents.record(fragment.requireAppContext(), 2);
				RatingHelper manager = (RatingHelper) fragment.ratingManager.getValue();
				Objects.requireNonNull(manager);
				RatingHelper.LOG.log("User has requested no more feedback requests - don't Ask Again", 4);
				manager.preferences.putBoolean("preventRatingNotifications", true);
				// Only a MainActivity host is told that the rating was declined; the fragment is
				// dismissed either way.
				if (fragment.requireActivity() instanceof MainActivity) {
					FragmentActivity activity = fragment.requireActivity();
					(activity instanceof MainActivity ? (MainActivity) activity : null).onRatingDeclined();
				}
				fragment.dismiss();
				return;
			}
			case 5: {
				ConfirmationDialog confirmation = (ConfirmationDialog) this.target;
				int dialogId = ConfirmationDialog.DIALOG_ID;
				confirmation.onConfirmed();
				return;
			}
			case 6: {
				ForwardVoicemailAsVoicemailActivity activity = (ForwardVoicemailAsVoicemailActivity) this.target;
				ForwardVoicemailAsVoicemailActivity.LOG.info("Clicked 'Try again' button on send failed dialog");
				activity.retrySending();
				return;
			}
			case 7:
				PhoneSettingCallForwardFragment.v((NoArgFunction) this.target, dialogInterface, n);
				return;
			default:
				PBXLiveTranscriptFragment.m((PBXLiveTranscriptFragment) this.target, dialogInterface, n);
				return;
		}
	}

	/**
	 * Takes target first and the index second, the reverse of the field order.
	 */
	public DialogClickListener2(Object target, int caseIndex) {
		this.caseIndex = caseIndex;
		this.target = target;
	}
}
