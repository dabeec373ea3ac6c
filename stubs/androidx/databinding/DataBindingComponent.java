// Stand-in for the androidx.databinding.DataBindingComponent that the data-binding compiler generates per app.
// This app's binding adapters are all static, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
