package android.databinding;

/** Instances of the app's binding adapters; all of them are static, so it holds none. */
public interface DataBindingComponent {
}
