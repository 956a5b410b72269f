/*
 * Declares what a host node offers: bindings, its index and parent, layout requests, a listener,
 * state, reset and release.
 */
package unnamed;

public interface ScreenHost extends HostNode {
   Bindings getBindings();

   int getCurrentIndex();

   ScreenHost getParent();

   void requestLayout();

   void setListener(HostListener listener);

   void reset();

   HostState getState();

   void release();
}
