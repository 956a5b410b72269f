package unnamed;

/**
 * Callbacks for scroll progress and for reaching a scroll limit, at its start or its end.
 */
public interface ScrollListener {
   void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

   void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
