// Stand-in for the SolarEngine SDK's record of the wrapping SDK (type and version).
package com.reyun.solar.engine;

public class SeSdkSource {
    public String sdkType;
    public String subLibVersion;

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public void setSubLibVersion(String subLibVersion) {
        this.subLibVersion = subLibVersion;
    }
}
