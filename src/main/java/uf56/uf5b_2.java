package uf56;

import java.util.Objects;

/**
 * Defers the creation of the actual MaybeSource by calling a {@code Supplier} for each
 * individual {@code MaybeObserver} that subscribes.
 *
 * @param <T> the value type
 */
public final class uf5b_2<T> extends u166.u166_2<T> {

    public final u493.ue44_2<? extends u166.uf63_2<? extends T>> র;

    public uf5b_2(u493.ue44_2<? extends u166.uf63_2<? extends T>> maybeSupplier) {
        this.র = maybeSupplier;
    }

    @Override
    public void দজ(u166.uf66_2<? super T> observer) {
        u166.uf63_2<? extends T> source;

        // Any throwable from the supplier, including the null check failing, goes to the two calls
        // below, and source.ভ is never reached.
        try {
            source = Objects.requireNonNull(র.get(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            u196.u197_2.ভ(ex);
            ue44.u570_2.ফ(ex, observer);
            return;
        }

        source.ভ(observer);
    }
}
