/*
 * Collects many unrelated callback interfaces into one class that holds a target object and an
 * integer kind. Every callback method casts target to the type it needs and forwards to it, so a
 * callback must only be used through the interface matching how it was built; any other use fails
 * with a ClassCastException. Only compare and invoke read kind, picking among several target
 * types. The other methods each handle one case: launching an image crop, receiving IME content,
 * starting a file pick, continuing after location settings succeed, and filtering stanzas.
 */
package max;

import com.google.android.exoplayer2.util.ListenerSet;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.im.frontend.textsender.TextSender;
import com.cysadex.vm.frontend.ForwardVoicemailAsVoicemailSelectContactsBarFragment;
import com.belrozo.videobox.IMActivity;

import java.util.List;

import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;
import org.jivesoftware.smackx.stanza_content_encryption.element.RandomPaddingAffixElement;
import org.jivesoftware.smackx.xdata.FormField;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.location.LocationSettingsResult;

public final class DelegatingCallback implements InputConnectionHelper.CommitContentListener, EventNotifier.Event, ListenerSet.Event,
        OnSuccessCallback, ChoiceDialog.Listener, ResultCallback,
        ForwardVoicemailAsVoicemailSelectContactsBarFragment.PickerSelectedListener, androidx.fragment.app.FragmentResultListener, TextFormatter.Appender,
        EqualsUtil.EqualsComperator, Predicate, ZmCircleProgressbar.c {
    /**
     * Read only by compare and invoke; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int n2) {
        this.kind = n2;
        this.target = target;
    }

    @Override
    public final void a(int n2) {
        us.zoom.proguard.b80.n((us.zoom.proguard.b80)this.target, n2);
    }

    /**
     * The granted value is cast but never read, so the crop starts whatever the permission result
     * was.
     */
    @Override
    public final void onResult(Object object) {
        final SettingsFragment fragment = (SettingsFragment)this.target;
        final Boolean granted = (Boolean)object;
        final Logger2 log = SettingsFragment.LOG;
        // Tells the crop options whether the device has any camera, together with the grid color.
        final boolean hasSystemFeature = fragment.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.any");
        final int color = fragment.requireContext().getColor(R.color.cropper_grid_color);
        final ActivityResultLauncher<CropImageContractOptions> cropImage = fragment.imageCropLauncher;
        // A launcher that was never set ends in an uninitialized-property exception instead of a
        // silent no-op.
        if (cropImage != null) {
            final CropOptionsInitializer initializer = new CropOptionsInitializer(hasSystemFeature, color);
            final CropImageContractOptions value = new CropImageContractOptions(null, new CropImageOptions());
            initializer.invoke(value);
            cropImage.launch(value);
            return;
        }
        KotlinChecks.throwUninitializedProperty("cropImage");
        throw null;
    }

    /**
     * Chooses the fields to compare by kind. 11 compares a message body's language and then its
     * text, 12 a disco feature's var, 14 the padding, and any other kind a form field value. For
     * example, kind 12 with two features whose var values are equal appends an equal pair.
     */
    @Override
    public final void compare(EqualsUtil.Builder builder, Object o) {
        int kind = this.kind;
        if (kind != 11) {
            if (kind != 12) {
                if (kind != 14) {
                    builder.append(((FormField.Value)this.target).getValue(), ((FormField.Value)o).getValue());
                    return;
                } else {
                    builder.append(((RandomPaddingAffixElement)this.target).getPadding(), ((RandomPaddingAffixElement)o).getPadding());
                    return;
                }
            } else {
                builder.append(((DiscoverInfo.Feature)this.target).getVar(), ((DiscoverInfo.Feature)o).getVar());
                return;
            }
        } else {
            builder.append(((Message.Body)this.target).getLanguage(), ((Message.Body)o).getLanguage()).append(((Message.Body)this.target).getMessage(), ((Message.Body)o).getMessage());
            return;
        }
    }

    @Override
    public final void appendTo(StringBuilder sb) {
        ((SmackDebugger)this.target).outgoingStreamSink(sb);
    }

    /**
     * Kind 2 treats target as a list of cues and gives it to the listener's onCues. Any other kind
     * ignores target and calls onPlayerEvent on the listener.
     */
    @Override
    public final void invoke(final Object o) {
        final int kind = this.kind;
        if (kind != 2) {
            ((PlayerEventListener)o).onPlayerEvent();
            return;
        }
        final List cues = (List)this.target;
        ((Player.Listener)o).onCues(cues);
    }

    @Override
    public final void onFragmentResult(final String s, final Bundle bundle) {
        IMActivity.r((IMActivity)this.target, s, bundle);
    }

    @Override
    public final boolean onCommitContent(final CommittedContent content, final int n, final Bundle bundle) {
        final View view = (View)this.target;
        final int sdkInt = Build.VERSION.SDK_INT;
        Bundle extras = bundle;
        // Flag 1 asks for read permission on the content URI before handing it on.
        if (sdkInt >= 25 && (n & 1) != 0) {
            try {
                content.impl.requestPermission();
            }
            catch (final Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                // Returns false so the IME knows the content was not taken.
                return false;
            }
            final InputContentInfo info = (InputContentInfo)content.impl.unwrap();
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was given.
            if (bundle == null) {
                extras = new Bundle();
            }
            else {
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        final ClipData clipData = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ReceivedContent.Builder b;
        // From API 31 the platform builder is used; older versions use the compat builder.
        if (sdkInt >= 31) {
            b = new ReceivedContent.PlatformBuilder(clipData, 2);
        }
        else {
            b = new ReceivedContent.CompatBuilder(clipData, 2);
        }
        b.setLinkUri(content.impl.getLinkUri());
        b.setExtras(extras);
        // Returns true only when performReceiveContent returns null, that is, when no part of the
        // content is handed back.
        return ViewSupport.performReceiveContent(view, b.build()) == null;
    }

    /**
     * Option 0 picks images or videos and option 1 picks text or application files; any other
     * value does nothing. Both paths switch to IM chat first, start the picker with request code
     * 250, and show a toast if no activity can handle the intent.
     */
    public final void onShareOptionSelected(final int n) {
        final TextSender textSender = (TextSender)this.target;
        final Logger2 log = TextSender.LOG;
        if (n != 0) {
            if (n == 1) {
                TextSender.LOG.log("Share document or video clicked", 4);
                textSender.switchToImChat();
                final FilePicker sendNotifier = textSender.sendNotifier;
                final Intent intent = sendNotifier.createPickIntent(new String[] { "text/*", "application/*" });
                try {
                    sendNotifier.fragment.startActivityForResult(intent, 250);
                }
                catch (final ActivityNotFoundException ex) {
                    sendNotifier.toaster.show(R.string.ft_file_selection_failed);
                }
            }
        }
        else {
            TextSender.LOG.log("Share photo or video clicked", 4);
            textSender.switchToImChat();
            final FilePicker sendNotifier2 = textSender.sendNotifier;
            final Intent intent2 = sendNotifier2.createPickIntent(new String[] { "image/*", "video/*" });
            try {
                sendNotifier2.fragment.startActivityForResult(intent2, 250);
            }
            catch (final ActivityNotFoundException ex2) {
                sendNotifier2.toaster.show(R.string.ft_file_selection_failed);
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        final Function2 function2 = (Function2)this.target;
        final LocationSettingsResult result = (LocationSettingsResult)o;
        LocationRequestHolder.log.log("Location is turned on and we can continue", 4);
        function2.invoke(Boolean.TRUE, null);
    }

    @Override
    public final boolean test(final Object o) {
        // Any object that is not a Message fails the cast rather than returning false.
        return ((StanzaFilter)this.target).accept((Message)o);
    }
}
