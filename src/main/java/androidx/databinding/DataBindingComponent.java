package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. No layout uses binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
