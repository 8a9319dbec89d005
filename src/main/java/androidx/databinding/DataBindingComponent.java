// The Android build normally generates this class (the data-binding compiler writes it into every app).
package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component needs no getters.
 */
public interface DataBindingComponent {
}
