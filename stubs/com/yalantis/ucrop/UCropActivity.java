// Stand-in for UCrop's crop activity: its insets listener pads the view by the system-bar insets of the given types.
package com.yalantis.ucrop;

import android.view.View;

import app.graphics.InsetValues;
import app.insets.InsetsSnapshot;

public class UCropActivity {
    public static InsetsSnapshot padByInsets(int typeMask, View view, InsetsSnapshot insets) {
        InsetValues bars = insets.getInsets(typeMask);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
