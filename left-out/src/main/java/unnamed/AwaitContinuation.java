/*
 * Reports why a continuation waiting on a deferred job was cancelled, preferring the deferred's
 * own failure over anything the parent reports.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {

   public final kotlinx.coroutines.f deferred;

   public AwaitContinuation(Continuation delegate, kotlinx.coroutines.f deferred) {
      super(1, delegate);
      this.deferred = deferred;
   }

   @Override
   public final Throwable getContinuationCancellationCause(kotlinx.coroutines.f parent) {
      // Lookup order: the root cause of a finishing state if it is non-null, then the cause of an
      // exceptional completion, and otherwise whatever parent.h() returns.
      Object state = this.deferred.L();
      if (state instanceof FinishingState) {
         Throwable rootCause = ((FinishingState)state).getRootCause();
         if (rootCause != null) {
            return rootCause;
         }
      }

      if (state instanceof CompletedExceptionally) {
         return ((CompletedExceptionally)state).cause;
      }

      return parent.h();
   }

   @Override
   public final String nameString() {
      return "AwaitContinuation";
   }
}
