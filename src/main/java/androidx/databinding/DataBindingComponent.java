package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for the app module; the app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
