/*
 * Stands in for the interface the data-binding compiler generates for the app (there is no such
 * compiler here). The app's binding adapters are all static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
