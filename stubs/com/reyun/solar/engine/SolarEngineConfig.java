// Stand-in for the SolarEngine SDK's configuration and its builder.
package com.reyun.solar.engine;

import com.reyun.solar.engine.config.CustomDomain;
import com.reyun.solar.engine.config.RemoteConfig;

/** Holds what the builder was given; the SDK reads it at initialization. */
public class SolarEngineConfig {
    public boolean adPersonalizationEnabled = true;
    public boolean adUserDataEnabled = true;
    public boolean coppaEnabled = false;
    public boolean kidsAppEnabled = false;
    public boolean supportMultiProcess = false;
    public boolean oaidEnabled = true;
    public boolean imeiEnabled = false;
    public boolean androidIDEnabled = true;
    public boolean enableLanguage = true;
    public boolean enableLocale = true;
    public boolean enableTimeZone = true;
    public boolean enableScreenWH = true;
    public boolean enableDensity = true;
    public boolean enableNetworkType = true;
    public boolean enableUA = true;
    public boolean enableIPV6Address = false;
    public boolean enableAttribution = true;
    public boolean enableSeparatedAttribution = false;
    public boolean enableAnalytics = true;
    public boolean debugModel = false;
    public boolean gdprArea = false;
    public boolean enableDelayDeeplink = false;
    public boolean enableDeferredDeeplink = false;
    public boolean enable2GReporting = false;
    public boolean logEnabled;
    public CustomDomain customDomain;
    public RemoteConfig remoteConfig;
    public OnAttributionListener onAttributionListener;
    public OnAttributionListener uaAttributionListener;
    public OnAttributionListener reAttributionListener;

    public boolean isEnableUA() {
        return enableUA;
    }

    public boolean isEnableLanguage() {
        return enableLanguage;
    }

    public boolean isEnableScreenWH() {
        return enableScreenWH;
    }

    public boolean isEnableNetworkType() {
        return enableNetworkType;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        this.onAttributionListener = listener;
    }

    public void setUAAttributionListener(OnAttributionListener listener) {
        this.uaAttributionListener = listener;
    }

    public void setREAttributionListener(OnAttributionListener listener) {
        this.reAttributionListener = listener;
    }

    public static class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        public Builder adPersonalizationEnabled(boolean value) {
            config.adPersonalizationEnabled = value;
            return this;
        }

        public Builder adUserDataEnabled(boolean value) {
            config.adUserDataEnabled = value;
            return this;
        }

        public Builder setCoppaEnabled(boolean value) {
            config.coppaEnabled = value;
            return this;
        }

        public Builder setKidsAppEnabled(boolean value) {
            config.kidsAppEnabled = value;
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            config.supportMultiProcess = value;
            return this;
        }

        public Builder isOAIDEnabled(boolean value) {
            config.oaidEnabled = value;
            return this;
        }

        public Builder isImeiEnabled(boolean value) {
            config.imeiEnabled = value;
            return this;
        }

        public Builder isAndroidIDEnabled(boolean value) {
            config.androidIDEnabled = value;
            return this;
        }

        public Builder enableLanguage(boolean value) {
            config.enableLanguage = value;
            return this;
        }

        public Builder enableLocale(boolean value) {
            config.enableLocale = value;
            return this;
        }

        public Builder enableTimeZone(boolean value) {
            config.enableTimeZone = value;
            return this;
        }

        public Builder enableScreenWH(boolean value) {
            config.enableScreenWH = value;
            return this;
        }

        public Builder enableDensity(boolean value) {
            config.enableDensity = value;
            return this;
        }

        public Builder enableNetworkType(boolean value) {
            config.enableNetworkType = value;
            return this;
        }

        public Builder enableUA(boolean value) {
            config.enableUA = value;
            return this;
        }

        public Builder enableIPV6Address(boolean value) {
            config.enableIPV6Address = value;
            return this;
        }

        public Builder enableAttribution(boolean value) {
            config.enableAttribution = value;
            return this;
        }

        public Builder enableSeparatedAttribution(boolean value) {
            config.enableSeparatedAttribution = value;
            return this;
        }

        public Builder enableAnalytics(boolean value) {
            config.enableAnalytics = value;
            return this;
        }

        public Builder isDebugModel(boolean value) {
            config.debugModel = value;
            return this;
        }

        public Builder isGDPRArea(boolean value) {
            config.gdprArea = value;
            return this;
        }

        public Builder enableDelayDeeplink(boolean value) {
            config.enableDelayDeeplink = value;
            return this;
        }

        public Builder enableDeferredDeeplink(boolean value) {
            config.enableDeferredDeeplink = value;
            return this;
        }

        public Builder enable2GReporting(boolean value) {
            config.enable2GReporting = value;
            return this;
        }

        public Builder logEnabled() {
            config.logEnabled = true;
            return this;
        }

        public Builder withCustomDomain(CustomDomain customDomain) {
            config.customDomain = customDomain;
            return this;
        }

        public Builder withRemoteConfig(RemoteConfig remoteConfig) {
            config.remoteConfig = remoteConfig;
            return this;
        }

        public SolarEngineConfig build() {
            return config;
        }
    }
}
