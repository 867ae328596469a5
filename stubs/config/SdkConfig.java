// Stand-in for the Alipay SDK's dynamic config (whether stat lines go to the compat log gateway).
package config;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public boolean compatMode;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
