// Stand-in for androidx core's WindowInsetsCompat: insets per type, a type being one bit of a mask.
package app.insets;

import app.graphics.InsetValues;

public final class InsetsSnapshot {
    public static final int TYPE_COUNT = 9;
    final InsetValues[] byType = new InsetValues[TYPE_COUNT];

    public InsetsSnapshot() {
        java.util.Arrays.fill(byType, InsetValues.DEFAULT);
    }

    public InsetsSnapshot(InsetsSnapshot source) {
        this();
        if (source != null) {
            System.arraycopy(source.byType, 0, byType, 0, TYPE_COUNT);
        }
    }

    /** The union of the insets of every type in the mask. */
    public InsetValues getInsets(int typeMask) {
        InsetValues result = InsetValues.DEFAULT;
        for (int i = 0; i < TYPE_COUNT; i++) {
            if ((typeMask & (1 << i)) != 0) {
                result = InsetValues.max(result, byType[i]);
            }
        }
        return result;
    }
}
