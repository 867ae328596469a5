/*
 * Packs several small callbacks into one class, chosen by a mode number and an int value. As an
 * insets listener, mode 0 rebuilds the insets with the value's inset types reset to a default, and
 * other modes pad the view through UCropActivity. As a consumer, modes 2 and 3 pass the value to a
 * PlayerListener as a state or a mode, and other modes record it as the last reason on an
 * analytics collector. As a function it returns the stored value whatever Integer it receives.
 */
package app.bridge2;

import android.os.Build;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsListener;
import app.analytics.EventContext;
import app.graphics.InsetValues;
import app.insets.InsetsBuilderApi29;
import app.insets.InsetsBuilderApi30;
import app.insets.InsetsBuilderApi31;
import app.insets.InsetsBuilderApi34;
import app.insets.InsetsBuilderApi35;
import app.insets.InsetsBuilderApi36;
import app.insets.InsetsBuilderImpl;
import app.insets.InsetsBuilderLegacy;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;
import app.item.ItemSource;
import app.player.PlayerListener;
import app.player.PositionSnapshot;
import com.google.common.base.Function;

public final class InsetsApplier implements InsetsListener, Function, ItemSource {
    public final int mode;
    public final int value;

    /**
     * The arguments come as value then mode, the reverse of the field order.
     */
    public InsetsApplier(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * Fixes mode at 5, which matches no case in onApplyInsets or accept, so both methods take
     * their default branches.
     */
    public InsetsApplier(EventContext host, int value, PositionSnapshot left, PositionSnapshot right) {
        this.mode = 5;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        Integer flags = (Integer) input;
        return this.value;
    }

    /**
     * Mode 0 chooses the builder for the running API level. The checks run from newest to oldest,
     * so the first match wins. The inset types in value are then set to InsetValues.DEFAULT. Every
     * other mode delegates to UCropActivity.padByInsets.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View target, InsetsSnapshot insets) {
        switch (this.mode) {
            case 0:
                InsetsBuilderImpl builder;
                if (Build.VERSION.SDK_INT >= 36) {
                    builder = new InsetsBuilderApi36(insets);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    builder = new InsetsBuilderApi35(insets);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    builder = new InsetsBuilderApi34(insets);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder = new InsetsBuilderApi31(insets);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    builder = new InsetsBuilderApi30(insets);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    builder = new InsetsBuilderApi29(insets);
                } else {
                    builder = new InsetsBuilderLegacy(insets);
                }
                InsetValues defaultValues = InsetValues.DEFAULT;
                builder.setInsets(this.value, defaultValues);
                return builder.build();
            default:
                return UCropActivity.padByInsets(this.value, target, insets);
        }
    }

    @Override
    public void accept(Object target) {
        switch (this.mode) {
            case 2:
                ((PlayerListener) target).onStateChanged(this.value);
                break;
            case 3:
                ((PlayerListener) target).onModeChanged(this.value);
                break;
            default:
                // The target is cast twice, first to the listener interface and then to the
                // concrete collector, so a listener that is not an AnalyticsCollector throws
                // ClassCastException.
                AnalyticsListener listener = (AnalyticsListener) target;
                AnalyticsCollector collector = (AnalyticsCollector) listener;
                int reason = this.value;
                // A reason of 1 latches reasonFlag to true, and nothing here sets it back to
                // false. lastReason is overwritten on each call that reaches this branch.
                if (reason == 1) {
                    collector.reasonFlag = true;
                }
                collector.lastReason = reason;
                break;
        }
    }
}
