/*
 * A static holder that cannot be instantiated. Its fields are shared across the process and start
 * as null and false.
 */
package unnamed;

/** App-wide state of the result step: the last enhancement response and whether a save is under way. */
public final class ProcessingState {
    public static ResponseHolder lastResponse;
    public static boolean isProcessing;

    private ProcessingState() {
    }
}
