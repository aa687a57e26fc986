// Stands in for the androidx data-binding runtime (the interface the data-binding compiler
// generates); the runtime is not served by Maven Central. No binding here uses instance adapters,
// so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
