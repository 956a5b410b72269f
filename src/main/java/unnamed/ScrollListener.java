package unnamed;

/**
 * Callbacks for scroll progress and for reaching or leaving a limit.
 */
public interface ScrollListener {
   void onScrollProgress(int first, int second, int third, int fourth);

   void onScrollLimit(int first, int second, int third, boolean reached);
}
