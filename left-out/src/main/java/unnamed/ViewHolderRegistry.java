/*
 * Keeps a list of TrackedView holders. findHolder returns the first holder whose viewReference
 * currently yields the given view, compared by identity, or null when none does.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ViewHolderRegistry {
   public static final int INITIAL;
   public final ArrayList holders = new ArrayList<>();

   public final TrackedView findHolder(View view) {
      ArrayList holders = this.holders;

      for (Object element : holders) {
         TrackedView holder = (TrackedView)element;
         if (holder.viewReference.get() == view) {
            return holder;
         }
      }

      return null;
   }

   static {
      INITIAL = 0;
      Pattern.compile("^[a-zA-Z0-9 ]+$");
   }
}
