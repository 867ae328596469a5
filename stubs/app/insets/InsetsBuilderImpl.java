// Stand-in for androidx core's WindowInsetsCompat.BuilderImpl: copies a snapshot, sets insets per type mask, builds a new one.
package app.insets;

import app.graphics.InsetValues;

public class InsetsBuilderImpl {
    private final InsetsSnapshot insets;

    public InsetsBuilderImpl(InsetsSnapshot source) {
        this.insets = new InsetsSnapshot(source);
    }

    public void setInsets(int typeMask, InsetValues values) {
        for (int i = 0; i < InsetsSnapshot.TYPE_COUNT; i++) {
            if ((typeMask & (1 << i)) != 0) {
                insets.byType[i] = values;
            }
        }
    }

    public InsetsSnapshot build() {
        return new InsetsSnapshot(insets);
    }
}
