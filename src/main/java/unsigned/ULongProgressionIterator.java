/*
 * Iterates an unsigned 64-bit progression from first toward last by step, using unsigned order.
 * The constructor decides emptiness and seeds nextValue. nextULong returns the current value and
 * advances, and next boxes it. Iteration stops when the returned value equals lastValue, so last
 * must be reachable from first in whole steps.
 */
package unsigned;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.SinceKotlin;
import runtime.ULongs;

@SinceKotlin(version = "1.3")
public final class ULongProgressionIterator implements Iterator, KMappedMarker {
   public final long lastValue;
   public boolean hasMore;
   public final long step;
   public long nextValue;

   public ULongProgressionIterator(long first, long last, long step) {
      this.lastValue = last;
      // Unsigned comparison decides whether the progression is empty
      this.hasMore = step > 0L ? Long.compareUnsigned(first, last) <= 0 : Long.compareUnsigned(first, last) >= 0;
      this.step = ULongs.constructorImpl(step);
      // For an empty progression nextValue is set to lastValue, so the first nextULong hits the
      // equality branch and throws. Example: first 5, last 3, step 1 gives hasMore false.
      this.nextValue = this.hasMore ? first : this.lastValue;
   }

   public ULongProgressionIterator(long first, long last, long step, DefaultConstructorMarker constructorMarker) {
      this(first, last, step);
   }

   @Override
   public boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public Object next() {
      return ULongs.boxImpl(this.nextULong());
   }

   public long nextULong() {
      long value = this.nextValue;
      // Reaching lastValue clears hasMore instead of adding, so nothing moves past last. Example:
      // 1..3 step 1 yields 1, 2, 3, then throws.
      if (value == this.lastValue) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         // The sum wraps modulo 2^64, so a negative step moves downward. Example: value 5 with
         // step -1 gives 4.
         this.nextValue = ULongs.constructorImpl(this.step + value);
      }

      return value;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
