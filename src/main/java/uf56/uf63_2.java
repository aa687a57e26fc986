/*
 * Turns each success value from source র into a u166.u29f_2 via mapper ণ. ঠড builds one ucbd_2 and
 * hands it first to the observer's ঙ and then to র's ভ. The same object later subscribes to the
 * mapped source, so onComplete and onError from either source reach the downstream. A completion
 * of র without a value completes the downstream without calling the mapper.
 */
package uf56;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Given a MaybeSource, on success, subscribes to a CompletableSource and
 * propagates its terminal event.
 *
 * @param <T> the value type
 */
public final class uf63_2<T> extends u166.u490_2 {

    public final u493.uf4b_2<? super T, ? extends u166.u29f_2> ণ;

    public final u166.uf63_2<T> র;

    public uf63_2(u166.uf63_2<T> source, u493.uf4b_2<? super T, ? extends u166.u29f_2> mapper) {
        this.র = source;
        this.ণ = mapper;
    }

    @Override
    public void ঠড(u166.ueb3_2 observer) {
        ucbd_2<T> parent = new ucbd_2<T>(observer, ণ);
        observer.ঙ(parent);
        র.ভ(parent);
    }

    /**
     * Extends AtomicReference so the current upstream handle lives in this object itself; dispose
     * and হ both work on that reference through ue44.u490_2.
     */
    public static final class ucbd_2<T>
            extends AtomicReference<uf4b.ueb3_2>
            implements u166.uf66_2<T>, u166.ueb3_2, uf4b.ueb3_2 {

        public static final long প = -2177128922851101253L;

        public final u166.ueb3_2 র;

        public final u493.uf4b_2<? super T, ? extends u166.u29f_2> ণ;

        public ucbd_2(u166.ueb3_2 actual, u493.uf4b_2<? super T, ? extends u166.u29f_2> mapper) {
            this.র = actual;
            this.ণ = mapper;
        }

        @Override
        public void dispose() {
            ue44.u490_2.ঙ(this);
        }

        @Override
        public void onComplete() {
            র.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            র.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            u166.u29f_2 c;

            try {
                // A null mapper result becomes a NullPointerException and takes the same onError
                // path as a thrown exception.
                c = Objects.requireNonNull(ণ.apply(t), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                u196.u197_2.ভ(ex);
                onError(ex);
                return;
            }

            // The mapped source is subscribed only when হ returns false at this point.
            if (!হ()) {
                c.ভ(this);
            }
        }

        @Override
        public boolean হ() {
            return ue44.u490_2.ঝ(get());
        }

        @Override
        public void ঙ(uf4b.ueb3_2 d) {
            ue44.u490_2.দ(this, d);
        }
    }
}
