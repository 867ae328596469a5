// Stand-in for the Alipay SDK's local web-pay settings (the version of the bundled local config).
package app.localpay;

public final class SettingsValue {
    public static final SettingsValue instance = new SettingsValue();
    public String localConfigVersion = "";
}
