/*
 * Pop operation bound to a fragment manager, a pop name and flags. areEquivalent first tries a pop
 * on the primary fragment's child manager, and returns false if that call returns true; otherwise
 * it delegates the records and flags to the manager's U.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentPopAction implements ListComparator {
   public final FragmentManager fragmentManager;
   public final String popName;
   public final int popFlags;

   public FragmentPopAction(FragmentManager fragmentManager, String popName, int popFlags) {
      this.fragmentManager = fragmentManager;
      this.popName = popName;
      this.popFlags = popFlags;
   }

   @Override
   public final boolean areEquivalent(ArrayList records, ArrayList isPop) {
      Fragment primary = this.fragmentManager.z;
      // The child pop is only tried when a primary fragment exists, the flags are negative and no
      // name is set.
      if (primary != null && this.popFlags < 0 && this.popName == null) {
         if (primary.getChildFragmentManager().T(-1, 0)) {
            return false;
         }
      }

      return this.fragmentManager.U(records, isPop, this.popName, this.popFlags, 1);
   }
}
