/*
 * Routes many unrelated single-method callbacks through one class. The constructor stores a target
 * object and an int type, and each interface method casts target to the class that callback needs
 * and forwards the call. The methods shared by several uses (invoke, compare, calculateHash)
 * switch on type to choose the cast, and any unlisted value falls to the default branch. Callers
 * must pair type and target with the interface they register, because a mismatched target only
 * fails with a ClassCastException when the callback fires.
 */
package max;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TimePicker;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.PickImageResults;
import com.cysadex.global.frontend.SplashScreenActivity;
import com.belrozo.videobox.deeplink.DeepLinkViewModel;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.NonzaCallback;
import org.jivesoftware.smack.SaslChallenges;
import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.sasl.packet.SaslNonza;
import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smack.util.HashCode;
import org.jivesoftware.smack.util.Pair;
import org.jivesoftware.smack.util.WriterListener;
import org.jivesoftware.smackx.geoloc.packet.GeoLocation;
import org.jivesoftware.smackx.softwareinfo.form.SoftwareInfoForm;
import org.jivesoftware.smackx.xdata.FormField;

public final class DispatchingCallback implements ResultCallback,
    ListenerSet.Event,
    SuccessListener,
    SimpleListener,
    androidx.fragment.app.FragmentResultListener,
    us.zoom.proguard.aw,
    NonzaCallback.NonzaListener,
    WriterListener,
    EqualsUtil.EqualsComperator,
    HashCode.Calculator,
    LevelSource,
    us.zoom.proguard.dk0.a {

   /**
    * Both fields are final, so one instance is fixed to a single target and a single branch for
    * its whole life.
    */
   public DispatchingCallback(Object object, int type) {
      this.type = type;
      this.target = object;
   }

   @Override
   public final void a() {
      com.belrozo.videobox.view.mm.n.l((com.belrozo.videobox.view.mm.n)this.target);
   }

   @Override
   public final void a(TimePicker picker, int hour, int minute) {
      us.zoom.proguard.na.m((us.zoom.proguard.na)this.target, picker, hour, minute);
   }

   /**
    * The nonza is cast to a SASL challenge, so this listener only works when registered for
    * challenge nonzas.
    */
   @Override
   public final void accept(Nonza nonza) {
      SaslChallenges.challengeReceived((AbstractXMPPConnection)this.target, (SaslNonza.Challenge)nonza);
   }

   /**
    * Handles a pending-link result that may be null; when it is null, all link handling and
    * logging are skipped.
    */
   @Override
   public final void onSuccess(Object result) {
      SplashScreenActivity splashScreenActivity = (SplashScreenActivity)this.target;
      PendingLinkData linkResult = (PendingLinkData)result;
      Logger2 log = SplashScreenActivity.logger3;
      String link;
      if (linkResult != null) {
         LinkData linkData = linkResult.linkData;
         Uri uri = null;
         if (linkData == null) {
            link = null;
         } else {
            link = linkData.deepLink;
         }

         if (link != null) {
            uri = Uri.parse(link);
         }

         // Uri.parse returns a value for any non-null string, so the "empty" branch is reached
         // when either linkData or its deepLink is null.
         if (uri != null) {
            log = SplashScreenActivity.logger3;
            StringBuilder message = new StringBuilder();
            message.append("App opened via magic link, URL = ");
            message.append(uri);
            log.log(message.toString(), 4);
            // The second log line is built after handleDeepLink has run, and the subscriber passes
            // through redact before it is written.
            splashScreenActivity.handleDeepLink(uri);
            log = SplashScreenActivity.logger3;
            message = new StringBuilder();
            message.append("App opened via magic link, androidKey = ");
            message.append(splashScreenActivity.deepLinkAndroidId);
            message.append(", subscriber = ");
            message.append(ChatAddressFormatter.INSTANCE.redact(splashScreenActivity.deepLinkSubscriber));
            link = message.toString();
            log.log(link, 4);
         } else {
            SplashScreenActivity.logger3.log("App opened via magic link but link was empty", 4);
         }
      }

      // Runs on every path, with or without a link, so the splash flow always continues.
      splashScreenActivity.runSplashFlow();
   }

   /**
    * The store's last id is narrowed by the int cast, so values outside int range do not survive
    * intact.
    */
   public final int readLevel() {
      MessageStore store = (MessageStore)this.target;
      int level = LevelConfig.DEFAULT.level;
      return (int)store.getLastId();
   }

   @Override
   public final void onUriResult(Object result) {
      CropImageActivity activity = (CropImageActivity)this.target;
      Uri uri = (Uri)result;
      PickImageResults.deliver(activity, uri);
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle bundle) {
      us.zoom.proguard.bb.b((DeepLinkViewModel)this.target, requestKey, bundle);
   }

   /**
    * Type 13 hashes a GeoLocation; every other type value hashes a FormField.Option.
    */
   @Override
   public final void calculateHash(HashCode.Builder builder) {
      switch(this.type) {
      case 13:
         SmackEquality.hash((GeoLocation)this.target, builder);
         return;
      default:
         SmackEquality.hash((FormField.Option)this.target, builder);
         return;
      }
   }

   /**
    * Type 11 compares RosterPacket.Item, 12 compares Pair, and any other value compares
    * SoftwareInfoForm; the other object is cast the same way, so it must be of the target's class.
    */
   @Override
   public final void compare(EqualsUtil.Builder builder, Object object) {
      switch (this.type) {
      case 11:
         SmackEquality.equal((RosterPacket.Item)this.target, builder, (RosterPacket.Item)object);
         return;
      case 12:
         SmackEquality.equal((Pair)this.target, builder, (Pair)object);
         return;
      default:
         SmackEquality.equal((SoftwareInfoForm)this.target, builder, (SoftwareInfoForm)object);
      }
   }

   /**
    * Each chunk of outgoing stream text is forwarded to the debugger's outgoing sink.
    */
   @Override
   public final void write(String text) {
      ((SmackDebugger)this.target).outgoingStreamSink(text);
   }

   /**
    * ListenerSet event with four branches. Type 1 sends a stored metadata snapshot, while type 2
    * reads the player's metadata at dispatch time, so each listener gets the current value. Type 3
    * sends a cue group, and any other type reports the first rendered frame.
    */
   @Override
   public final void invoke(Object listener) {
      switch (this.type) {
         case 1:
            MediaMetadata metadata = (MediaMetadata)target;
            Player.Listener playerListenerInt1 = (Player.Listener) listener;
            playerListenerInt1.onMediaMetadataChanged(metadata);
            break;
         case 2:
            Player player = (Player) target;
            ((Player.Listener)listener).onMediaMetadataChanged(player.getMediaMetadata());
            break;
         case 3:
            CueGroup playerListenerVar = (CueGroup) target;
            ((Player.Listener)listener).onCues(playerListenerVar);
            break;
         default:
            ((Player.Listener) listener).onRenderedFirstFrame();
            break;
      }
   }

   public final int type;
   public final Object target;
}
