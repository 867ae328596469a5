/*
 * Static one-line helpers that call setters on WindowInsets.Builder and AudioAttributes.Builder,
 * so callers reach these platform APIs through plain static methods. The insets helpers either
 * create a builder, empty or seeded from existing WindowInsets, or set one inset category on a
 * builder passed in. The audio helpers mute haptic channels or allow capture by all apps. The
 * setter helpers return nothing, so callers keep their own builder reference and call build()
 * themselves.
 */
package app.bridge2;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.WindowInsets;

public abstract class InsetsBuilders {
    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets sourceInsets) {
        return new WindowInsets.Builder(sourceInsets);
    }

    public static void muteHapticChannels(AudioAttributes.Builder attributesBuilder) {
        attributesBuilder.setHapticChannelsMuted(true);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setCapturePolicyAllowed(AudioAttributes.Builder attributesBuilder) {
        attributesBuilder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
