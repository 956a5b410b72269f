/*
 * A slot operation whose run only calls ensureGroupStarted(0) on the slot editor and ignores its
 * other arguments; DEFAULT is a shared instance.
 */
package unnamed;

public final class ZeroOrderStage extends SlotOperation {
    public static final ZeroOrderStage DEFAULT = new ZeroOrderStage(0, 0, 3);

    @Override
    public final void run(final OperationArgs args, final NodeApplier applier, final SlotEditor slots, final RememberTracker tracker, final ErrorContext errorContext) {
        slots.ensureGroupStarted(0);
    }

    public ZeroOrderStage(int first, int second, int third) {
        super(first, second, third);
    }
}
