// Stand-in for the data binding library (com.android.databinding:library), which is not served:
// the component handed to every binding; this app defines no component methods.
package android.databinding;

public interface DataBindingComponent {
}
