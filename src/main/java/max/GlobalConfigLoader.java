/*
 * Loads global configuration for a fixed section name, then turns its numeric CountryCode into a
 * region code stored in AppPrefs. After the base load it resolves NumberFormatter from Koin and
 * maps the code to a region. It then writes the region and access number and resolves
 * NumberFormatter again, so refreshRegion runs only after both preferences are written.
 */
package max;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

public final class GlobalConfigLoader extends ConfigLoader {
    public static final Logger2 LOG = new Logger2(GlobalConfigLoader.class);

    public GlobalConfigLoader() {
        super("Meta_Global_MetaSphere_Configuration");
    }

    @Override
    public final void load(JSONObject globalJson, JSONObject tenantJson, boolean multipleTenants)
        throws JSONException {
        super.load(globalJson, tenantJson, multipleTenants);
        // Each NumberFormatter lookup uses this object's own scope if it is a KoinScopeComponent,
        // and otherwise the global Koin root scope.
        boolean scoped = (Object) this instanceof KoinScopeComponent;
        NumberFormatter numberFormatter = (NumberFormatter) (scoped
                ? ((KoinScopeComponent) (Object) this).getScope()
                : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null);
        // Do EAS specific converting to generic values and storing in AppPrefs
        int countryCode = Integer.parseInt(globalJson.getString("CountryCode"));
        // A missing or non-numeric CountryCode has already thrown a JSONException or
        // NumberFormatException. For a code it does not know, libphonenumber returns "ZZ", which
        // falls back to "US".
        String isoCode = numberFormatter.phoneNumberUtil.getRegionCodeForCountryCode(countryCode);
        if (Intrinsics.areEqual("ZZ", isoCode)) {
            LOG.log("Unknown country code for EAS - assume US", 5);
            isoCode = "US";
        }
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        appPrefs.setString("com.cysadex.cp.SonicNet_724.RegionCode", isoCode, false);
        // optString stores an empty string when AccessNumber is absent.
        appPrefs.setString("access number", globalJson.optString("AccessNumber"), false);
        numberFormatter = (NumberFormatter) (scoped
                ? ((KoinScopeComponent) (Object) this).getScope()
                : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(NumberFormatter.class), null, null);
        numberFormatter.refreshRegion();
    }
}
