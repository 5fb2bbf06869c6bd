/*
 * Collects facts about the device and the app through separate setters and turns them into a
 * read-only map of strings in update(). The setters only change fields. getProperties() returns
 * whatever the last update() built, so callers must set the fields and then call update() before
 * reading, or they get an empty map or stale values.
 */
package com.cysadex.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What analytics reports about the device and the app with every session: set field by field,
 * then update() makes the property map the analytics providers read.
 */
public class AnalyticsEnvironment {
    private final Context context;
    private String deviceId;
    private String osVersion;
    private String model;
    private String device;
    private String manufacturer;
    private String carrierBrand;
    private boolean supportsTelephony;
    private String phoneType;
    private long buildTime;
    private String product;
    private String os;
    private String version;
    private int devBuild;
    private boolean usingCDAP;
    private String branding;
    private String sipUserAgent;
    /**
     * This is empty, not null, until the first update(), so readers never need a null check.
     */
    private Map<String, String> properties = Collections.emptyMap();

    public AnalyticsEnvironment(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

    public void setModel(String model) { this.model = model; }

    public void setDevice(String device) { this.device = device; }

    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

    public void setCarrierBrand(String carrierBrand) { this.carrierBrand = carrierBrand; }

    public void setSupportsTelephony(boolean supportsTelephony) { this.supportsTelephony = supportsTelephony; }

    public void setPhoneType(String phoneType) { this.phoneType = phoneType; }

    public void setBuildTime(long buildTime) { this.buildTime = buildTime; }

    public void setProduct(String product) { this.product = product; }

    public void setOs(String os) { this.os = os; }

    public void setVersion(String version) { this.version = version; }

    public void setDev_build(int devBuild) { this.devBuild = devBuild; }

    public void setUsingCDAP(boolean usingCDAP) { this.usingCDAP = usingCDAP; }

    public void setBranding(String branding) { this.branding = branding; }

    public void setSipUserAgent(String sipUserAgent) { this.sipUserAgent = sipUserAgent; }

    /** Makes the property map from the fields as now set. */
    public void update() {
        // A LinkedHashMap keeps keys in insertion order, so readers that iterate see them in the
        // order written here. It also accepts the null values of string fields that were never
        // set.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Device ID", deviceId);
        map.put("OS", os);
        map.put("OS version", osVersion);
        map.put("Model", model);
        map.put("Device", device);
        map.put("Manufacturer", manufacturer);
        map.put("Carrier brand", carrierBrand);
        // Primitive fields are turned into text, so they appear even when never set: an unset
        // boolean gives "false", and an unset buildTime or devBuild gives "0".
        map.put("Supports telephony", String.valueOf(supportsTelephony));
        map.put("Phone type", phoneType);
        map.put("Product", product);
        map.put("Version", version);
        map.put("Build time", String.valueOf(buildTime));
        map.put("Dev build", String.valueOf(devBuild));
        map.put("Using CDAP", String.valueOf(usingCDAP));
        map.put("Branding", branding);
        // Unlike the other string fields, an unset SIP user agent leaves its key out rather than
        // mapping it to null.
        if (sipUserAgent != null) {
            map.put("SIP user agent", sipUserAgent);
        }
        // Wrapping makes the map read-only for callers. A fresh map replaces the reference on each
        // update(), so a map handed out earlier keeps its older values.
        properties = Collections.unmodifiableMap(map);
    }

    /** The properties as of the last update(). */
    public Map<String, String> getProperties() { return properties; }
}
