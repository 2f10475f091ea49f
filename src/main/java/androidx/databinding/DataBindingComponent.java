package androidx.databinding;

/**
 * The app's binding component. Every binding adapter it uses is static, so it needs no getters.
 */
public interface DataBindingComponent {
}
