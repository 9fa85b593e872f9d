// Stand-in for androidx.databinding's runtime, written from the app's callers.
package androidx.databinding;

/**
 * Supplies binding adapters to the bindings; the app declares none, so it has no members.
 */
public interface DataBindingComponent {
}
