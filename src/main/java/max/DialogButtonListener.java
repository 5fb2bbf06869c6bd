/*
 * One DialogInterface.OnClickListener serves many dialogs. The constructor pairs a target object
 * with a numeric id. onClick switches on that id, casts the target to the type that id expects and
 * runs that dialog's button action. Ids 0 to 9 each have a case, and every other id, negatives
 * included, takes the default. A target whose type does not match its id fails with
 * ClassCastException on click.
 */
package max;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.cysadex.call.frontend.PostDialDialogActivity;
import com.cysadex.engine.AppService;
import com.cysadex.login.frontend.LoginActivity;
import com.cysadex.rating.frontend.RatingActivity;
import com.cysadex.settings.frontend.SettingsActivity;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.Collections;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonId;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonId) {
            case 0:
                // Asks AppService to continue post-dial with every extra of the activity's own
                // intent, then closes the dialog.
                PostDialDialogActivity postDialDialogActivity = (PostDialDialogActivity) this.target;
                Logger2 logger = PostDialDialogActivity.LOG;
                Intent intent = new Intent(postDialDialogActivity, AppService.class);
                intent.setAction("com.cysadex.cp.SonicNet_724.call.CONTINUE_POSTDIAL");
                intent.putExtras(postDialDialogActivity.getIntent());
                postDialDialogActivity.startService(intent);
                dialogInterface.dismiss();
                return;
            case 1:
                CallLogFragment.ClearCallLogDialogFragment clearCallLogDialogFragment = (CallLogFragment.ClearCallLogDialogFragment) this.target;
                CallLogFragment.ClearCallLogDialogFragment.Companion companion = CallLogFragment.ClearCallLogDialogFragment.companion;
                Logger2 logger2 = CallLogFragment.LOG;
                logger2.info("Confirmed clearing call list");
                // The clear is recorded twice: once through the dialog helper's analytics with
                // Result set to Success, and once through a Koin-resolved Analytics2.
                clearCallLogDialogFragment.getDialogHelper().analytics.track("User - Call history - Clear", Collections.singletonMap("Result", "Success"));
                ((Analytics2) ((Object) clearCallLogDialogFragment instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) clearCallLogDialogFragment).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null)).track("CL clear list");
                Fragment targetFragment = clearCallLogDialogFragment.getTargetFragment();
                if (!(targetFragment instanceof CallLogFragment)) {
                    targetFragment = null;
                }
                logger2.log("Clear call list", 4);
                CallLogFragment callLogFragment = (CallLogFragment) targetFragment;
                // The list is cleared before requestReload, so the reload sees the emptied call
                // list.
                callLogFragment.getCallListViewModel().clear();
                callLogFragment.requestReload();
                return;
            case 2:
                // Confirmation is delegated to a static method on BaseLockActivity.
                BaseLockActivity.onPinningConfirmed((BaseLockActivity) this.target);
                return;
            case 3:
                ChangePasswordHost changePasswordHost = (ChangePasswordHost) this.target;
                Logger2 logger3 = ChangePasswordHost.LOG;
                // The dialog is dismissed first. SettingsActivity is then started from the host's
                // context with the ChangePassword extra and a category.
                dialogInterface.dismiss();
                Context context = changePasswordHost.context;
                Intent intent2 = new Intent();
                intent2.setClass(changePasswordHost.context, SettingsActivity.class);
                intent2.putExtra("ChangePassword", true);
                intent2.addCategory("CATEGORY_CHANGE_PASSWORD");
                context.startActivity(intent2);
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) this.target;
                LoginActivity.LOG.info("Dismissed 'Login Failed' dialog via OK button");
                // Both flags go false, so the view model neither shows the login-failed dialog nor
                // waits for a login.
                loginActivity.getViewModel().setLoginFailedDialogVisible(false);
                loginActivity.getViewModel().setAwaitingLogin(false);
                return;
            case 5:
                BaseOrientationActivity baseOrientationActivity = (BaseOrientationActivity) this.target;
                BaseOrientationActivity.log.info("Clicked 'No thanks' on 'Set default orientation' dialog");
                Analytics2.recordEvent(baseOrientationActivity.getAppState(), "Set default orientation dialog option selected", "Selected option", "No thanks");
                baseOrientationActivity.getEvents().analytics.track("Orientation - Restart dialog", Collections.singletonMap("Action", "No thanks"));
                // The choice is recorded in prefs after both analytics calls, and the dialog is
                // dismissed last.
                baseOrientationActivity.getPrefs().putBoolean("OrientationPopupSeenDialog", true);
                dialogInterface.dismiss();
                return;
            case 6:
                RatingActivity ratingActivity = (RatingActivity) this.target;
                int i2 = RatingActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                // Opens the store page for this app's package through a market URI, pinned to one
                // store package with fixed launch flags, then finishes the rating activity.
                intent3.setData(Uri.parse("market://details?id=" + ratingActivity.getPackageName()));
                intent3.setPackage("com.android.vending");
                intent3.addFlags(268468224);
                ratingActivity.startActivity(intent3);
                ratingActivity.finish();
                return;
            case 7:
                RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this.target;
                RatingDialogFragment.LOG.info("Selected 'Yes' in the rating dialog");
                // ratingSubmitted is set before dismiss, so the fragment already holds it when
                // dismissal runs; RatingActivity is then started from the fragment.
                ratingDialogFragment.ratingSubmitted = true;
                ratingDialogFragment.dismiss();
                ratingDialogFragment.startActivity(new Intent(ratingDialogFragment.requireContext(), RatingActivity.class));
                return;
            case 8:
                ImAccountDialog imAccountDialog = (ImAccountDialog) this.target;
                // Only logs and tracks the cancellation; this case does not dismiss the dialog
                // itself.
                ImAccountDialog.LOG.info("Cancel having viewed IM address");
                imAccountDialog.getDialogHelper().analytics.track("User - IM - Delete account", Collections.singletonMap("Result", "User cancelled"));
                return;
            case 9:
                // Case 9 and the default pass the target, dialog and button index to external
                // static methods and do no work here.
                us.zoom.proguard.b9.q((us.zoom.proguard.b9) this.target, dialogInterface, i);
                return;
            default:
                us.zoom.proguard.og1.b((IDefaultConfContext) this.target, dialogInterface, i);
                return;
        }
    }

    /**
     * The target is stored as an Object; its real type is checked only by the casts in onClick.
     */
    public DialogButtonListener(Object obj, int i) {
        this.buttonId = i;
        this.target = obj;
    }
}
