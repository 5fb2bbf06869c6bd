package com.cysadex.pjsip;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SIP provisioning the PPS server hands out: the SIP account, the IM domain and how IM is
 * provisioned, and when the app should fetch it again (seconds after midnight).
 */
public final class PPSData {
    private final String sipUsername;
    private final String sipPassword;
    private final String registrar;
    private final String imDomain;
    private final String imProvisioningMethod;
    private final boolean autoProvBgIm;
    private final boolean userCanSetPrimaryPhone;
    private final int ppsRefreshTime;
    /** Chat addresses must be at the IM domain (the sign-in screen refuses others). */
    private boolean imEnforceDomain;

    public PPSData(String sipUsername, String sipPassword, String registrar, String imDomain,
                   String imProvisioningMethod, boolean autoProvBgIm, boolean userCanSetPrimaryPhone,
                   int ppsRefreshTime) {
        this.sipUsername = sipUsername;
        this.sipPassword = sipPassword;
        this.registrar = registrar;
        this.imDomain = imDomain;
        this.imProvisioningMethod = imProvisioningMethod;
        this.autoProvBgIm = autoProvBgIm;
        this.userCanSetPrimaryPhone = userCanSetPrimaryPhone;
        this.ppsRefreshTime = ppsRefreshTime;
    }

    /** Reads the server's JSON; the SIP account and registrar must be there. */
    public static PPSData fromJson(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        PPSData ppsData = new PPSData(
                data.getString("sipUsername"),
                data.getString("sipPassword"),
                data.getString("registrar"),
                data.optString("imDomain"),
                data.optString("imProvisioningMethod"),
                data.optBoolean("autoProvBgIm", false),
                data.optBoolean("userCanSetPrimaryPhone", false),
                data.optInt("ppsRefreshTime", 0));
        ppsData.imEnforceDomain = data.optBoolean("imEnforceDomain", false);
        return ppsData;
    }

    /** The data as the server's JSON, which fromJson reads back. */
    public String toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("sipUsername", sipUsername);
            data.put("sipPassword", sipPassword);
            data.put("registrar", registrar);
            data.put("imDomain", imDomain);
            data.put("imProvisioningMethod", imProvisioningMethod);
            data.put("autoProvBgIm", autoProvBgIm);
            data.put("userCanSetPrimaryPhone", userCanSetPrimaryPhone);
            data.put("ppsRefreshTime", ppsRefreshTime);
            data.put("imEnforceDomain", imEnforceDomain);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data.toString();
    }

    public String getSipUsername() {
        return sipUsername;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public String getRegistrar() {
        return registrar;
    }

    public String getImDomain() {
        return imDomain;
    }

    public String getImProvisioningMethod() {
        return imProvisioningMethod;
    }

    public boolean getAutoProvBgIm() {
        return autoProvBgIm;
    }

    public boolean getUserCanSetPrimaryPhone() {
        return userCanSetPrimaryPhone;
    }

    public int getPpsRefreshTime() {
        return ppsRefreshTime;
    }

    public boolean getImEnforceDomain() {
        return imEnforceDomain;
    }

    /** Logged after each fetch, so it leaves the password out. */
    @Override
    public String toString() {
        return "PPSData{sipUsername=" + sipUsername + ", registrar=" + registrar + ", imDomain=" + imDomain
                + ", imProvisioningMethod=" + imProvisioningMethod + ", ppsRefreshTime=" + ppsRefreshTime + "}";
    }
}
