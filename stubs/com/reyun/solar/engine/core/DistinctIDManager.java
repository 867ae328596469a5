// Stand-in for the SolarEngine SDK's distinct id: the OAID when ids may be reported, else the install's uuid.
package com.reyun.solar.engine.core;

import android.text.TextUtils;

import com.reyun.solar.engine.identifier.oaid.OaidManager;

public class DistinctIDManager {
    public static final int TYPE_UUID = 0;
    public static final int TYPE_OAID = 1;

    private final SolarEngine engine;

    DistinctIDManager(SolarEngine engine) {
        this.engine = engine;
    }

    private String reportableOaid() {
        String oaid = OaidManager.getInstance().getOaid();
        return engine.isCanReportIDs() && engine.getConfig().oaidEnabled && !TextUtils.isEmpty(oaid) ? oaid : null;
    }

    public String getDistinctID() {
        String oaid = reportableOaid();
        return oaid != null ? oaid : engine.getUUID();
    }

    public int getDistinctIDType() {
        return reportableOaid() != null ? TYPE_OAID : TYPE_UUID;
    }
}
