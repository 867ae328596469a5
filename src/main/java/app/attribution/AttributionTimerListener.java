/*
 * When the timer fires, starts an attribution request on one of three manager types, chosen by the
 * kind code fixed at construction, and forwards the stored flag and the timer's key prefix.
 */
package app.attribution;

import com.reyun.solar.engine.attribution.AttributionManager;
import com.reyun.solar.engine.attribution.REAttributionManager;
import com.reyun.solar.engine.attribution.UAAttributionManager;
import com.reyun.solar.engine.utils.SolarEngineTimer;

public final class AttributionTimerListener implements SolarEngineTimer.TimerListener {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public AttributionTimerListener(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onTimer(String mapKeyPrefix) {
        // Kind 0 targets AttributionManager and kind 1 REAttributionManager, and every other value
        // falls to UAAttributionManager, so target must be an instance of the matching class or
        // the cast throws.
        switch (this.kind) {
            case 0: {
                AttributionManager.requestAttribution((AttributionManager) this.target, this.flag, mapKeyPrefix);
                return;
            }
            case 1: {
                REAttributionManager.requestAttribution((REAttributionManager) this.target, this.flag, mapKeyPrefix);
                return;
            }
            default: {
                UAAttributionManager.requestAttribution((UAAttributionManager) this.target, this.flag, mapKeyPrefix);
                return;
            }
        }
    }
}
