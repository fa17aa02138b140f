package androidx.databinding;

/**
 * The app's binding component: it declares no binding adapter instances, since every adapter the
 * layouts use is static.
 */
public interface DataBindingComponent {
}
