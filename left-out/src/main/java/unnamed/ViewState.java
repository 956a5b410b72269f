/*
 * Holds mutable view state in public fields (sizes, offsets, views, a saved bundle, five flags and
 * collaborators), with no behavior.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
  public int width, height, offsetX, offsetY;
  public View overlay, container;
  public Bundle savedState;
  public DialogController dialog;
  public boolean isVisible, isSelected, isDirty, isLoading, isEnabled;
  public StateListener listener;
  public ItemAdapter adapter;
  public ToolbarModel toolbar;
}
