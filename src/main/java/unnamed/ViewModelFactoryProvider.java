/*
 * Two-method contract: canCreate reports whether a view model class is handled, and
 * createViewModel returns an instance for a class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public interface ViewModelFactoryProvider {
   boolean canCreate(Class modelClass);

   ViewModel createViewModel(Class modelClass);
}
