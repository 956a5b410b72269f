/*
 * Defers one call on a RequestService until run. The kind code chooses which handler receives the
 * stored request.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final RequestService service;
    public final ServiceRequest request;

    public DispatchRunnable(RequestService service, ServiceRequest request, int kind) {
         this.kind = kind;
         this.service = service;
         this.request = request;
    }

    @Override
    public final void run() {
        RequestService service = this.service;
        switch (kind) {
            case 0: service.handlePrimary(request); break;
            case 1: service.handleSecondary(request); break;
            // Any kind other than 0 or 1 reaches handleDefault, including negative values.
            default: service.handleDefault(request);
        }
    }
}
