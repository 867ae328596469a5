// Stand-in for the Aliyun phone-number auth SDK's PnsReporter: only the logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnabled = enable;
    }
}
