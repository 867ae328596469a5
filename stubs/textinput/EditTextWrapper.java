// Stand-in for the emoji2 EditText helper: the EditText it works on.
package textinput;

import android.widget.EditText;

public final class EditTextWrapper {
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }
}
