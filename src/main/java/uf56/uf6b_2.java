/*
 * Replaces an error from source র with a success value. The inner ucbd_2 passes success and
 * completion straight through; on onError it asks ণ for a value and sends that value downstream as
 * onSuccess. If ণ throws or returns null, the downstream receives onError with a u196.ucbd_2 built
 * from the original error and the new one. The upstream handle is stored in প when ue44.u490_2.গ
 * accepts it in ঙ.
 */
package uf56;

import java.util.Objects;

/**
 * Returns an alternative success value when a MaybeSource calls onError.
 *
 * @param <T> the value type of the main MaybeSource
 */
public final class uf6b_2<T> extends uf56.ucbd_2<T, T> {

    public final u493.uf4b_2<? super Throwable, ? extends T> ণ;

    public uf6b_2(u166.uf63_2<T> source,
                  u493.uf4b_2<? super Throwable, ? extends T> itemSupplier) {
        super(source);
        this.ণ = itemSupplier;
    }

    @Override
    public void দজ(u166.uf66_2<? super T> observer) {
        র.ভ(new ucbd_2<T>(observer, ণ));
    }

    public static final class ucbd_2<T> implements u166.uf66_2<T>, uf4b.ueb3_2 {

        public final u166.uf66_2<? super T> র;

        public final u493.uf4b_2<? super Throwable, ? extends T> ণ;

        public uf4b.ueb3_2 প;

        public ucbd_2(u166.uf66_2<? super T> actual, u493.uf4b_2<? super Throwable, ? extends T> valueSupplier) {
            this.র = actual;
            this.ণ = valueSupplier;
        }

        @Override
        public void dispose() {
            // প is null until ঙ has run, so dispose must not be called before ঙ.
            প.dispose();
        }

        @Override
        public boolean হ() {
            return প.হ();
        }

        @Override
        public void ঙ(uf4b.ueb3_2 d) {
            if (ue44.u490_2.গ(this.প, d)) {
                this.প = d;
                র.ঙ(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            র.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            T v;
            try {
                // E.g. a source failing with IOException and a supplier returning 0 gives the
                // downstream onSuccess(0); a null return throws here instead.
                v = Objects.requireNonNull(ণ.apply(e), "The itemSupplier returned a null value");
            } catch (Throwable ex) {
                u196.u197_2.ভ(ex);
                // Both throwables are passed, so the original failure is kept alongside the
                // supplier's.
                র.onError(new u196.ucbd_2(e, ex));
                return;
            }

            র.onSuccess(v);
        }

        @Override
        public void onComplete() {
            র.onComplete();
        }
    }
}
