/*
 * Flow collector that fails on every emit by rethrowing the stored error unchanged, checked or
 * not, and never returns a value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector {

   public final Throwable error;

   public ThrowingCollector(Throwable error) {
      this.error = error;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      try {
         // Catching the thrown error lets sneakyThrow rethrow it from a method with no throws
         // clause; the same object reaches the caller.
         throw this.error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without wrapping it or declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
