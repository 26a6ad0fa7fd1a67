// Stand-in for the data binding library (com.android.databinding:library), which is not served:
// the "android:checked" adapter, which only sets the state when it differs.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
