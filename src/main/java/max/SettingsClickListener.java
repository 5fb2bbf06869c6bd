/*
 * Handles clicks on the settings screen, using actionId to choose what the owning fragment does.
 * It can open the help page with a view intent, open the contact display settings, show an
 * orientation choice dialog, or open the problem report screen. For any other id it requests
 * camera permission when instant messaging is allowed. The orientation branch lists three options,
 * preselects the one that matches the current orientation settings, and hands one shared checked
 * holder to both the selection listener and the OK listener.
 */
package max;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cysadex.contacts.frontend.ContactsSettingsActivity;
import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.settings.frontend.ReportAProblemActivity;

import java.util.Iterator;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import max.SettingsFragment.OrientationLock;
import org.koin.core.context.GlobalContext;
import java.util.List;
import org.koin.core.component.KoinScopeComponent;

public final class SettingsClickListener implements View.OnClickListener {
	/**
	 * Values 0 to 3 select fixed actions; every other value takes the avatar branch.
	 */
	public final int actionId;
	public final SettingsFragment owner;

	@Override
	public final void onClick(View view) {
		switch (this.actionId) {
			case 0: {
				SettingsFragment settingsFragment = this.owner;
				SettingsFragment.LOG.info("Selected help");
				// The help address is read from the BRAND_HELP_URL string resource in the app
				// configuration.
				settingsFragment.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse(settingsFragment.getAppConfig().resources.getString(R.string.BRAND_HELP_URL))));
				return;
			}
			case 1: {
				SettingsFragment settingsFragment = this.owner;
				SettingsFragment.LOG.info("Clicked 'Contacts to Display'");
				settingsFragment.startActivity(new Intent(settingsFragment.getHostActivity(), ContactsSettingsActivity.class));
				return;
			}
			case 2: {
				SettingsFragment settingsFragment = this.owner;
				SettingsFragment.LOG.info("Clicked app orientation button");
				OrientationLock landscape;
				OrientationLock portrait;
				OrientationLock askWhenRotating;
				List list = LifecycleScopes.toList(new MaterialDialogItem[]{
						new MaterialDialogItem<>(settingsFragment.getString(R.string.settings_orientation_lock_to_landscape),
								landscape = OrientationLock.LOCK_TO_LANDSCAPE),
						new MaterialDialogItem<>(settingsFragment.getString(R.string.settings_orientation_lock_to_portrait),
								portrait = OrientationLock.LOCK_TO_PORTRAIT),
						new MaterialDialogItem<>(settingsFragment.getString(R.string.settings_orientation_ask_when_rotating),
								askWhenRotating = OrientationLock.ASK_WHEN_ROTATING)});
				OrientationSettings.ScreenOrientation current = settingsFragment.getOrientationSettings().getCurrentOrientation();
				FragmentActivity activity = settingsFragment.getHostActivity();
				// Starts from landscape. If orientation is unlocked, "ask when rotating" is
				// chosen; if it is locked but neither landscape nor reverse landscape, portrait is
				// chosen. Example: locked in portrait gives LOCK_TO_PORTRAIT.
				OrientationLock selected = landscape;
				if (!settingsFragment.getOrientationSettings().isOrientationLocked()) {
					selected = askWhenRotating;
				} else if (current != OrientationSettings.ScreenOrientation.LANDSCAPE
						&& current != OrientationSettings.ScreenOrientation.REVERSE_LANDSCAPE) {
					selected = portrait;
				}
				OrientationChoiceHandler handler = new OrientationChoiceHandler(settingsFragment);
				int size = list.size();
				// The dialog takes plain labels in the same order as the list, so a clicked
				// position indexes both.
				CharSequence[] labels = new CharSequence[size];
				for (int i = 0; i < size; i++) {
					labels[i] = (CharSequence) ((MaterialDialogItem) list.get(i)).itemText;
				}
				// Index of the currently selected option, or -1 if none matches.
				Iterator iterator = list.iterator();
				int index = 0;
				while (true) {
					if (!iterator.hasNext()) {
						index = -1;
						break;
					}
					// Matches on the option's type. selected is always one of the three listed
					// types, so the search here never ends at -1.
					if (KotlinChecks.areEqual(((MaterialDialogItem) iterator.next()).type, selected)) {
						break;
					}
					index++;
				}
				// A mutable holder shared by the selection and OK listeners, starting at the
				// preselected position.
				Ref.IntRef checked = new Ref.IntRef();
				checked.element = index;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.SingleChoiceDialogStyle);
				builder.setTitle(R.string.settings_app_orientation_title);
				builder.setSingleChoiceItems(labels, index, new ChoiceSelectionListener(list, checked, null, 0));
				// Cancel has no listener, so it only closes the dialog.
				AlertDialog.Builder withButtons = builder.setPositiveButton(android.R.string.ok, new ChoiceConfirmationListener(list, checked, handler, 0)).setNegativeButton(android.R.string.cancel, null);
				DialogDismissHandler dismissHandler = new DialogDismissHandler();
				withButtons.setOnDismissListener(dismissHandler);
				withButtons.create().show();
				return;
			}
			case 3: {
				SettingsFragment settingsFragment = this.owner;
				SettingsFragment.LOG.info("Clicked 'Report a problem'");
				Intent intent = new Intent(settingsFragment.getHostActivity(), ReportAProblemActivity.class);
				intent.putExtra("LaunchedFromSettings", true);
				intent.putExtra("HandleBackPress", true);
				settingsFragment.startActivity(intent);
				return;
			}
			default: {
				SettingsFragment settingsFragment = this.owner;
				SettingsFragment.LOG.info("Clicked on avatar");
				// Camera permission is requested only when the account is not restricted and
				// messaging is enabled. The ImHelper that decides this comes from Koin: from the
				// fragment's own scope if it has one, otherwise from the root scope.
				if (!ImAccount.isRestricted(settingsFragment.getImAccountInfo())
						&& ((ImHelper) ((Object) settingsFragment instanceof KoinScopeComponent
								? ((KoinScopeComponent) (Object) settingsFragment).getScope()
								: GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImHelper.class), null, null)).determineImEnabled()) {
					ActivityResultLauncher<String> launcher = settingsFragment.requestPermissionLauncherCamera;
					// The launcher is a late-initialised field; reaching this point before it is
					// set throws through throwUninitialized.
					if (launcher == null) {
						KotlinChecks.throwUninitialized("requestPermissionLauncherCamera");
						throw null;
					}
					launcher.launch("android.permission.CAMERA");
				}
				return;
			}
		}
	}

	/**
	 * Takes the owner first and the action id second.
	 */
	public SettingsClickListener(SettingsFragment owner, int actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}
}
