package cyw.itwukai.com.clibrary.bean;

import android.databinding.ObservableField;

/**
 * An entry of an alphabetical list: its name, its initial letter ("#" for none) and the key it is
 * sorted by.
 */
public class SortItem {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> initial = new ObservableField<>();
    public final ObservableField<String> sortKey = new ObservableField<>();
}
