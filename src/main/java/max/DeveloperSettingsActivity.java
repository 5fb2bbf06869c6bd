/*
 * Developer settings screen built on the platform preference framework. onCreate sets up a toolbar
 * and loads the preference XML. It then walks the tree once to make this activity the change
 * listener of every keyed row and to queue feature-gated categories, removes those categories, and
 * fills in the CoS and SIM-check timer summaries. onPreferenceChange routes each edit by key to
 * crash, timer, rescheduling, random-message, rating or revision handling. It ends by asking
 * AppService for a config refresh when the feature service reports enabled. Collaborators come
 * from Koin, some through synchronized Lazy fields and some through direct scope lookups.
 */
package max;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.Toolbar;

import com.cysadex.cp.SonicNet_724.R;
import com.cysadex.engine.AppService;
import com.cysadex.settings.frontend.SoftphoneAwarePreferenceCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class DeveloperSettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener, KoinComponent {
    public static final Logger2 LOG;
    public static final List<Integer> TOGGLE_CODES;
    public static final Companion Companion = new Companion();

    /**
     * Each Lazy runs its provider on the first getValue and caches the result; SYNCHRONIZED mode
     * makes concurrent first reads wait for one lookup. This one yields a ConnectivityMonitor.
     */
    public final Lazy connectivityMonitor = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConnectivityMonitorProvider(this, null, null));
    /**
     * Yields AppDispatchers; the random-messages branch of onPreferenceChange takes its scope to
     * launch the generator coroutine.
     */
    public final Lazy accountRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AccountRepositoryProvider(this, null, null));
    /**
     * Yields the RatingHelper that schedules a prompt when "show app rating" is switched on.
     */
    public final Lazy ratingScheduler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RatingSchedulerProvider(this, null, null));
    /**
     * Yields the RatingPrefs store, read through getPrefs.
     */
    public final Lazy preferenceStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferenceStoreProvider(this, null, null));
    /**
     * Yields a PrefStore.
     */
    public final Lazy provConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProvConfigProvider(this, null, null));
    /**
     * Yields the EulaManager that receives parsed EULA and privacy revision numbers.
     */
    public final Lazy eulaRevisionStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EulaRevisionStoreProvider(this, null, null));
    /**
     * Filled during the collectCategories walk and drained in onCreate afterwards, so the
     * index-based child loops never see a group's child count change mid-walk. It is never
     * cleared, and it is filled once per instance because onCreate runs once per instance.
     */
    public final ArrayList<PreferenceCategory> categoriesToRemove = new ArrayList<>();

    public static final class Companion {
    }

    public DeveloperSettingsActivity() {
        super();
        new LinkedHashMap<>();
    }

    /**
     * Finds prefKey inside the category categoryKey and sets its summary, enabled state and view
     * greying. If the category is absent or not a PreferenceCategory, or the row is absent,
     * nothing changes. When enabled, the summary shows the larger of refreshPeriod and
     * defaultRefreshPeriod: 300 with default 600 shows "600", and 1200 shows "1200". When
     * disabled, it shows "86400" whatever period was given.
     */
    public final void updateSummary(boolean enabled, int refreshPeriod, int defaultRefreshPeriod, String categoryKey, String prefKey) {
        Preference timerPreference = findPreference(categoryKey);
        // A match that is not a category is treated as missing, so a key reused by a plain row is
        // never cast here.
        if (!(timerPreference instanceof PreferenceCategory)) {
            timerPreference = null;
        }
        PreferenceCategory category = (PreferenceCategory)timerPreference;

        Preference timerPref = null;
        if (category != null) {
            timerPref = category.findPreference(prefKey);
        }

        if (timerPref != null) {
            if (enabled) {
                timerPref.setSummary(String.valueOf(Math.max(refreshPeriod, defaultRefreshPeriod)));
                timerPref.setEnabled(true);
                // The enabled branch keeps the row looking active; the disabled branch below both
                // disables the row and greys its view.
                timerPref.setShouldDisableView(false);
                return;
            }
            timerPref.setSummary("86400");
            timerPref.setEnabled(false);
            timerPref.setShouldDisableView(true);
        }
    }

    /**
     * Depth-first walk of the preference tree. Every row with a key gets this activity as its
     * change listener, so onPreferenceChange hears edits from nested rows too. Every
     * SoftphoneAwarePreferenceCategory is queued for removal when FeatureService.isEnabled is
     * false.
     */
    public final void collectCategories(Preference preference) {
        boolean hasKey = preference.hasKey();
        if (hasKey) {
            preference.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this);
        }
        if (preference instanceof SoftphoneAwarePreferenceCategory) {
            // The lookup is repeated for each gated category reached. This class is not a
            // KoinScopeComponent, so it always resolves from the global root scope.
            FeatureService featureService = (FeatureService)((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
            boolean isAnyServiceEnabled = featureService.isEnabled();
            if (!isAnyServiceEnabled) {
                PreferenceCategory category = preference instanceof PreferenceCategory ? (PreferenceCategory)preference : null;
                // Only queued here; the removal happens in onCreate once the whole walk is done.
                categoriesToRemove.add(category);

            }
        }

        // PreferenceScreen is itself a PreferenceGroup, so starting at the root reaches every
        // nested row; rows that are not groups end the recursion.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup preferenceGroup = (PreferenceGroup)preference;
            int limit = preferenceGroup.getPreferenceCount();

            for (int i = 0; i < limit; ++i) {
                Preference child = preferenceGroup.getPreference(i);
                Logger2 logger2 = LOG;
                Objects.toString(child);
                Objects.requireNonNull(logger2);

                this.collectCategories(child);
            }

        }
    }

    @Override
    public final void onBackPressed() {
        LOG.info("Clicked 'Back'");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar layout is attached to the window's content root next to the preference list,
        // and must be inflated before the toolbar can be found below.
        this.getLayoutInflater().inflate(com.cysadex.cp.SonicNet_724.R.layout.developer_settings_toolbar, (ViewGroup)this.findViewById(android.R.id.content));
        Toolbar toolbar = (Toolbar)this.findViewById(com.cysadex.cp.SonicNet_724.R.id.developer_settings_toolbar);
        toolbar.setNavigationIcon(com.cysadex.cp.SonicNet_724.R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new ClickActionDispatcher(this, 16));
        this.setActionBar(toolbar);
        DimensionUtils res = DimensionUtils.INSTANCE;
        int paddingHorizontal = res.toPixels(2, 1);
        int paddingBottom = res.toPixels(2, 1);
        int paddingTop = res.toPixels(this.getResources().getDimension(com.cysadex.cp.SonicNet_724.R.dimen.activity_vertical_margin), 1);
        this.getListView().setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);
        LOG.log("Accessed Dev Settings activity", 4);
        this.setTitle("Dev Settings");
        // The XML must be loaded before getPreferenceScreen; until then the activity has no tree
        // to walk.
        this.addPreferencesFromResource(com.cysadex.cp.SonicNet_724.R.xml.dev_overrides_prefs);

        PreferenceScreen rootPrefScreen = this.getPreferenceScreen();
        // Registers listeners and fills categoriesToRemove before any removal starts.
        this.collectCategories((Preference)rootPrefScreen);

        // Queued categories are removed from the root screen only after the walk has finished.
        Iterator categoryToRemove = this.categoriesToRemove.iterator();

        while(categoryToRemove.hasNext()) {
            PreferenceCategory preferenceCategory = (PreferenceCategory)categoryToRemove.next();
            rootPrefScreen.removePreference((Preference)preferenceCategory);
        }

        // Same global root lookup as in collectCategories, reached here through getKoin.
        FeatureService featureService = (FeatureService)((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : this.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
        boolean provServerEnabled = featureService.isProvServerEnabled();
        // With the provisioning-server feature off, only the "video" row of "prov server category"
        // is dropped and the rest of that group stays. A missing group leaves the screen
        // unchanged.
        if (!provServerEnabled) {
            Preference prefs = this.findPreference("prov server category");

            PreferenceCategory provServerPrefCategory = prefs instanceof PreferenceCategory ? (PreferenceCategory)prefs : null;
            if (provServerPrefCategory != null) {
                Preference remove = provServerPrefCategory.findPreference("video");
                provServerPrefCategory.removePreference(remove);
            }
        }

        // Summaries start from the stored flags: CoS overrides off shows "86400" greyed out, while
        // overrides on with a period of 0 shows "600".
        applyCosRefresh(FeatureFlag.COS_OVERRIDES_ENABLED.getBoolean(), FeatureFlag.COS_REFRESH_PERIOD_SECONDS.getInt());
        // SIM check uses a 900 floor, so overrides on with a period of 300 shows "900".
        applySimCheckRefresh(FeatureFlag.SIM_CHECK_OVERRIDES_ENABLED.getBoolean(), FeatureFlag.SIM_CHECK_REFRESH_PERIOD_SECONDS.getInt());
    }

    /**
     * Returns the cached RatingPrefs, resolving it from Koin on the first call.
     */
    public final RatingPrefs getPrefs() {
        Lazy lazy = preferenceStore;
        RatingPrefs value = (RatingPrefs)lazy.getValue();
        return value;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean callSuper = true;
        // Only the home item is handled here: it finishes the activity and returns true without
        // calling super. Every other item goes to the framework.
        if (item.getItemId() != android.R.id.home) {
            callSuper = super.onOptionsItemSelected(item);

        } else {
            LOG.info("Home selected");
            this.finish();
        }
        return callSuper;
    }

    /**
     * Handles edits from every keyed row by testing the key against fixed strings in turn. Only
     * the first match runs, and an unmatched key runs no branch. Apart from the crash key, every
     * path then falls through to the config request at the end and returns true, which lets the
     * framework store newValue.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String prefKey = preference.getKey();
        FeatureFlag deliberateCrash = FeatureFlag.DELIBERATE_CRASH;
        if (Intrinsics.areEqual(prefKey, "Cause deliberate crash")) {
            LOG.info("Trigger a deliberate crash");
            // Throwing leaves the method before the config request and before returning true, so
            // the toggle never records a new state.
            throw new RuntimeException("This is a deliberate crash for testing");

        } else {
            FeatureFlag cosOverridesEnabled = FeatureFlag.COS_OVERRIDES_ENABLED;
            boolean newCosOverrideEnabled;
            if (Intrinsics.areEqual(prefKey, "cos overrides enabled")) {
                LOG.info("Changed CoS overrides enabled to " + newValue);
                // A value that is not a Boolean counts as off.
                newCosOverrideEnabled = newValue instanceof Boolean ? (Boolean)newValue : false;

                // Only the toggle changed, so the period comes from its stored flag.
                this.applyCosRefresh(newCosOverrideEnabled, FeatureFlag.COS_REFRESH_PERIOD_SECONDS.getInt());

            } else {
                FeatureFlag flag3 = FeatureFlag.COS_REFRESH_PERIOD_SECONDS;
                int newCosPeriod;
                boolean shouldScheduleSimCheck;
                if (Intrinsics.areEqual(prefKey, "cos refresh period seconds")) {
                    LOG.info("Changed CoS refresh period to " + newValue + " seconds");
                    // A value that is not a String is handled like a blank one.
                    String cosFreqStr = newValue instanceof String ? (String) newValue : null;
                    // Blank, null or non-digit input becomes 0, e.g. "12a" gives 0 and the summary
                    // shows 600. A digit string beyond int range, such as "99999999999", also
                    // gives 0.
                    newCosPeriod = 0;
                    // We don't want it to be blank, and we only allow numbers, so if the string consists of digits, parse it as an int
                    shouldScheduleSimCheck = cosFreqStr == null || cosFreqStr.length() == 0;
                    if (!shouldScheduleSimCheck && TextUtils.isDigitsOnly(cosFreqStr)) {
                        try {
                            newCosPeriod = Integer.parseInt(cosFreqStr);
                        } catch (NumberFormatException e) {
                            newCosPeriod = 0;
                        }
                    }

                    // The parsed period is not range-checked here; updateSummary applies the 600
                    // floor, so "300" with overrides on shows "600".
                    this.applyCosRefresh(cosOverridesEnabled.getBoolean(), newCosPeriod);

                } else {
                    FeatureFlag simCheckOverridesEnabled = FeatureFlag.SIM_CHECK_OVERRIDES_ENABLED;
                    if (Intrinsics.areEqual(prefKey, "sim check overrides enabled")) {
                        LOG.info("Changed SIM check overrides enabled to " + newValue);
                        // As in the CoS branch, a value that is not a Boolean counts as off.
                        boolean newSimCheckOverrideEnabled = newValue instanceof Boolean ? (Boolean)newValue : false;
                        // Only the toggle changed, so the period comes from its stored flag, and
                        // the same number drives both the summary and the reschedule below.
                        int simCheckRefreshPeriod = FeatureFlag.SIM_CHECK_REFRESH_PERIOD_SECONDS.getInt();
                        this.applySimCheckRefresh(newSimCheckOverrideEnabled, simCheckRefreshPeriod);
                        // Check if the user has changed the override or if they've removed it
                        if (newSimCheckOverrideEnabled) {
                            // A stored period of 0 or below falls back to 86400, while 1800 is
                            // passed on as 1800.
                            PeriodicRefreshScheduler.INSTANCE.schedule(simCheckRefreshPeriod > 0 ? simCheckRefreshPeriod : 86400);

                        } else {
                            PeriodicRefreshScheduler.INSTANCE.schedule(86400);
                        }

                    } else {
                        FeatureFlag simCheckRefreshPeriodSeconds = FeatureFlag.SIM_CHECK_REFRESH_PERIOD_SECONDS;
                        if (Intrinsics.areEqual(prefKey, "sim check refresh period seconds")) {
                            // Parsed the same way as the CoS period, with newCosPeriod holding the
                            // SIM check period; "abc" and "" both give 0.
                            String simCheckFreqStr = newValue instanceof String ? (String) newValue : null;
                            newCosPeriod = 0;
                            shouldScheduleSimCheck = simCheckFreqStr == null || simCheckFreqStr.length() == 0;
                            if (!shouldScheduleSimCheck && TextUtils.isDigitsOnly(simCheckFreqStr)) {
                                try {
                                    newCosPeriod = Integer.parseInt(simCheckFreqStr);
                                } catch (NumberFormatException e) {
                                    newCosPeriod = 0;
                                }
                            }

                            // Only the period changed, so the enabled state is read from its
                            // stored flag.
                            this.applySimCheckRefresh(simCheckOverridesEnabled.getBoolean(), newCosPeriod);
                            // Reschedules with the parsed period when overrides are enabled and it
                            // is positive; otherwise falls back to 86400 seconds.
                            PeriodicRefreshScheduler.INSTANCE.schedule(simCheckOverridesEnabled.getBoolean() && newCosPeriod > 0 ? newCosPeriod : 86400);

                        } else {
                            FeatureFlag generateRandomIms = FeatureFlag.GENERATE_RANDOM_IMS;
                            if (Intrinsics.areEqual(prefKey, "generate random messages")) {
                                // toIntOrNull accepts a leading sign and rejects everything else:
                                // "20" gives 20, "-3" gives -3 and "2x" gives null.
                                Integer intOrNull = newValue instanceof String ? StringsKt.toIntOrNull((String)newValue) : null;
                                Integer amount = intOrNull;
                                if (amount != null) {
                                    int num = amount.intValue();
                                    ConversationRepository conversationRepo = (ConversationRepository)((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(
                                            Reflection.getOrCreateKotlinClass(ConversationRepository.class), null, null);
                                    // The roster is read once before launching, so the size logged
                                    // and the list handed to the coroutine are the same object.
                                    List roster = conversationRepo.getRosterEntries();
                                    ArrayList rosterCopy = (ArrayList)roster;
                                    LOG.log(Format.format("Generate ", num, " random IMs for ", rosterCopy.size(), " roster entries"), 4);
                                    Lazy lazy = this.accountRepository;
                                    AppDispatchers dispatchers = (AppDispatchers)lazy.getValue();
                                    // launch returns at once and the messages are generated later
                                    // in the AppDispatchers scope, so this handler returns before
                                    // they exist.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatchers.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateRandomImsCoroutine(roster, this, num, null));
                                } else {
                                    // Duration 1 is Toast.LENGTH_LONG. A rejected amount is still
                                    // stored as typed, because the method returns true below.
                                    Toast.makeText(this, "Invalid number: " + newValue, 1).show();
                                }

                            } else {
                                FeatureFlag appRating = FeatureFlag.APP_RATING;
                                int i;
                                if (Intrinsics.areEqual(prefKey, "show app rating")) {
                                    // Switching on seeds the rating prefs and then asks
                                    // RatingHelper to schedule a prompt; switching off wipes them
                                    // instead.
                                    if ((Boolean) newValue) {
                                        // TimeUnit.DAYS.toMillis(121) is 10,454,400,000, stored
                                        // under timeLastNotificationRaised.
                                        long timeLastNotificationDismissedMs = TimeUnit.DAYS.toMillis(121L);
                                        this.getPrefs().putLong("timeLastNotificationRaised", timeLastNotificationDismissedMs);
                                        this.getPrefs().putBoolean("wasNotificationInteractedWith", false);
                                        // useCount becomes 5 and both flags are reset before
                                        // scheduleRatingPrompt runs, so the scheduler starts from
                                        // this state.
                                        this.getPrefs().putInt("useCount", 5);
                                        this.getPrefs().putBoolean("preventRatingNotifications", false);
                                        RatingHelper scheduler = (RatingHelper)this.ratingScheduler.getValue();
                                        scheduler.scheduleRatingPrompt(4);

                                    } else {
                                        // clear removes every RatingPrefs key. A
                                        // ResponseCodeHandler is then resolved with a
                                        // LogoutCallback for this activity as its Koin parameters
                                        // and given code 401.
                                        this.getPrefs().clear();
                                        LogoutCallback logoutCallback = new LogoutCallback(this);
                                        ResponseCodeHandler responseCodeHandler = (ResponseCodeHandler)((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(
                                                Reflection.getOrCreateKotlinClass(ResponseCodeHandler.class), null, logoutCallback);
                                        responseCodeHandler.handleCode(401);
                                    }

                                } else {
                                    FeatureFlag eulaRevision = FeatureFlag.EULA_REVISION;
                                    if (Intrinsics.areEqual(prefKey, "eula revision")) {
                                        // An unparsable revision is ignored without feedback: "7"
                                        // sets revision 7 and "7a" does nothing, and no toast is
                                        // shown, unlike the random-messages branch.
                                        Integer intOrNull = newValue instanceof String ? StringsKt.toIntOrNull((String)newValue) : null;
                                        Integer eulaRev = intOrNull;
                                        if (eulaRev != null) {
                                            i = eulaRev.intValue();
                                            Lazy eulaRevisionStore = this.eulaRevisionStore;
                                            EulaManager eulaManager = (EulaManager)eulaRevisionStore.getValue();
                                            eulaManager.setEulaRevision(i);
                                        }

                                    } else {
                                        FeatureFlag privacyRevision = FeatureFlag.PRIVACY_REVISION;
                                        if (Intrinsics.areEqual(prefKey, "privacy revision")) {
                                            // Same parsing as the EULA branch, routed to
                                            // setPrivacyRevision on the same EulaManager.
                                            Integer intOrNull = newValue instanceof String ? StringsKt.toIntOrNull((String)newValue) : null;
                                            Integer privRev = intOrNull;
                                            if (privRev != null) {
                                                i = privRev.intValue();
                                                Lazy eulaRevisionStore = this.eulaRevisionStore;
                                                EulaManager eulaManager = (EulaManager)eulaRevisionStore.getValue();
                                                eulaManager.setPrivacyRevision(i);
                                            }

                                        } else {
                                            FeatureFlag cdapEula = FeatureFlag.CDAP_EULA;
                                            if (Intrinsics.areEqual(prefKey, "update cdap eula")) {
                                                ((Boolean) newValue).booleanValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached after every key except the crash one, including keys that match no branch.
            // When FeatureService.isEnabled is true, it starts AppService with the GET_PPS_CONFIG
            // action.
            FeatureService featureService = (FeatureService)((Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                    .get(Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
            if (featureService.isEnabled()) {
                Intent intent = new Intent(this, AppService.class);
                intent.setAction("com.cysadex.cp.SonicNet_724.call.GET_PPS_CONFIG");
                startService(intent);
            }

            // true tells the framework to keep newValue, even when a branch above rejected it.
            return true;
        }
    }

    /**
     * CoS timer: 600 floor in the summary, looked up under "cos refresh category".
     */
    public final void applyCosRefresh(boolean enabled, int refreshPeriod) {
        this.updateSummary(enabled, refreshPeriod, 600, "cos refresh category", "cos refresh period seconds");
    }

    /**
     * SIM check timer: 900 floor in the summary, looked up under "sim check timer category".
     */
    public final void applySimCheckRefresh(boolean enabled, int refreshPeriod) {
        this.updateSummary(enabled, refreshPeriod, 900, "sim check timer category", "sim check refresh period seconds");
    }

    /**
     * Same root as the GlobalContext.INSTANCE.get() calls used elsewhere in this class.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        // This final class implements KoinComponent but not KoinScopeComponent, so the provider
        // lambdas behind its Lazy fields fall back to this root scope.
        return GlobalContext.INSTANCE.get();
    }

    static {
        LOG = new Logger2(DeveloperSettingsActivity.class);
        TOGGLE_CODES = ArraysKt.asList(new Integer[]{1, 2});
    }
}
