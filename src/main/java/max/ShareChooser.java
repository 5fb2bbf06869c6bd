/*
 * Offers the apps of an email group and an SMS group in one dialog and opens the picked app with
 * its group's intent. show() fills three parallel lists (apps, their ready intents, and the group
 * name), email entries first, then builds the dialog labels in the same order. The index the
 * dialog reports picks one entry from all three lists at once, so they must stay in step. choose()
 * tracks the event with a 'Forward with' property, starts the app, and then runs onChosen.
 */
package max;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/**
 * A chooser dialog over the apps of an email group and, when given, an SMS group: the picked app
 * gets its group's intent, and the choice is reported as eventName with the given properties.
 * kind says what is shared (5 a message with its transcript, 6 a message alone); onChosen, when
 * set, is run with the picked app's package. The last argument is the mask of defaulted
 * arguments (bit 7: onChosen).
 */
public final class ShareChooser {
    public static final Logger2 LOG = new Logger2(ShareChooser.class);
    public final Context context;
    public final String title;
    public final ShareTargets.EmailTargets emailTargets;
    public final ShareTargets.SmsTargets smsTargets;
    public final String eventName;
    public final EventTracker properties;
    public final int kind;
    public final kotlin.jvm.functions.Function1<String, ?> onChosen;

    public ShareChooser(Context context, String title, ShareTargets.EmailTargets emailTargets, ShareTargets.SmsTargets smsTargets, String eventName, EventTracker properties, int kind, kotlin.jvm.functions.Function1<String, ?> onChosen, int mask) {
        this.context = context;
        this.title = title;
        this.emailTargets = emailTargets;
        this.smsTargets = smsTargets;
        this.eventName = eventName;
        this.properties = properties;
        this.kind = kind;
        // With bit 7 set (mask & 128, e.g. mask 130) the passed onChosen is dropped and stays
        // null, so choose skips the callback.
        this.onChosen = (mask & 128) != 0 ? null : onChosen;
    }

    public final void show() {
        final PackageManager packageManager = this.context.getPackageManager();
        // These lists get exactly one entry each per app, in the same order, so one index always
        // matches app, intent and group name.
        final List<ResolveInfo> apps = new ArrayList<>();
        final List<Intent> intents = new ArrayList<>();
        final List<String> via = new ArrayList<>();
        // Email apps come before SMS apps in the dialog; a null group adds nothing.
        add(this.emailTargets, "Email", apps, intents, via);
        add(this.smsTargets, "SMS", apps, intents, via);
        // With no apps at all the dialog shows just its title and no items.
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(packageManager);
        }
        new AlertDialog.Builder(this.context).setTitle(this.title).setItems(labels, (dialog, which) -> choose(apps.get(which), intents.get(which), via.get(which))).create().show();
    }

    private void add(ShareTargets.Group group, String name, List<ResolveInfo> apps, List<Intent> intents, List<String> via) {
        if (group == null) {
            return;
        }
        for (ResolveInfo app : group.targets) {
            String packageName = app.activityInfo.packageName;
            // Each app gets its own copy of the group intent, so per-app extras and class names
            // never leak into the shared intent or into other entries.
            Intent intent = new Intent(group.intent);
            if (group instanceof ShareTargets.SmsTargets) {
                // Only SMS groups carry per-package extras; an app without an entry gets the plain
                // intent.
                Intent extra = ((ShareTargets.SmsTargets) group).extras.get(packageName);
                if (extra != null) {
                    intent.putExtras(extra);
                }
            }
            // Setting the class makes the intent explicit, so only the chosen app's activity
            // receives it.
            intent.setClassName(packageName, app.activityInfo.name);
            apps.add(app);
            intents.add(intent);
            via.add(name);
        }
    }

    private void choose(ResolveInfo app, Intent intent, String via) {
        String packageName = app.activityInfo.packageName;
        // A fresh tracker is filled from the given properties, so adding 'Forward with' leaves the
        // shared properties object unchanged across repeated choices.
        EventTracker eventProperties = new EventTracker();
        if (this.properties != null) {
            eventProperties.putAll(this.properties);
        }
        eventProperties.put("Forward with", via);
        // getOrNull means that when no analytics is registered the event is just not tracked and
        // the share still goes ahead.
        Analytics2 analytics = (Analytics2) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(Analytics2.class), null, null);
        if (analytics != null) {
            analytics.track(this.eventName, eventProperties);
        }
        // Grants the receiving app read access to any content URI the intent carries.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.log("No activity for the share with " + packageName + ": " + e, 5);
        }
        if (this.onChosen != null) {
            this.onChosen.invoke(packageName);
        }
    }
}
