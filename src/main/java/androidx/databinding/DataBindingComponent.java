package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that binding adapters with
 * instance methods would be reached through. The app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
