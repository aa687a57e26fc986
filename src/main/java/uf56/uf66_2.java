/*
 * Subscribes to source র with an inner ucbd_2 that tests each success value with predicate ণ. A
 * passing value is forwarded with onSuccess, a failing one turns into onComplete, and a throwing
 * predicate turns into onError. The inner object keeps the upstream handle in প and passes itself,
 * not that handle, to the downstream, so downstream dispose calls go through its own dispose.
 */
package uf56;

/**
 * Filters the eventual success value from a MaybeSource if it matches a predicate.
 *
 * @param <T> the value type
 */
public final class uf66_2<T> extends uf56.ucbd_2<T, T> {

    public final u493.u493_2<? super T> ণ;

    public uf66_2(u166.uf63_2<T> source, u493.u493_2<? super T> predicate) {
        super(source);
        this.ণ = predicate;
    }

    @Override
    public void দজ(u166.uf66_2<? super T> observer) {
        র.ভ(new ucbd_2<T>(observer, ণ));
    }

    public static final class ucbd_2<T> implements u166.uf66_2<T>, uf4b.ueb3_2 {
        public final u166.uf66_2<? super T> র;

        public final u493.u493_2<? super T> ণ;

        /**
         * Null until ঙ accepts a handle; dispose and হ read it, so ঙ must have run before either
         * is called.
         */
        public uf4b.ueb3_2 প;

        public ucbd_2(u166.uf66_2<? super T> actual, u493.u493_2<? super T> predicate) {
            this.র = actual;
            this.ণ = predicate;
        }

        @Override
        public void dispose() {
            uf4b.ueb3_2 d = প;
            // DISPOSED is stored before the old handle is disposed, so later হ calls read from
            // DISPOSED.
            প = ue44.u490_2.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean হ() {
            return প.হ();
        }


        @Override
        public void onError(Throwable e) {
            র.onError(e);
        }

        @Override
        public void onComplete() {
            র.onComplete();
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
            boolean b;
            try {
                b = ণ.test(value);
            } catch (Throwable ex) {
                u196.u197_2.ভ(ex);
                র.onError(ex);
                return;
            }

            // E.g. with predicate x > 0, value 5 gives onSuccess(5) and value -1 gives onComplete.
            if (b) {
                র.onSuccess(value);
            } else {
                র.onComplete();
            }
        }
    }
}
