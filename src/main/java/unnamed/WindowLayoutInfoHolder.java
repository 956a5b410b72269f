/*
 * Value holder for a list of display features; its equality, hash and string form all come from
 * that list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WindowLayoutInfoHolder {
   public final List displayFeatures;

   public WindowLayoutInfoHolder(List displayFeatures) {
      this.displayFeatures = displayFeatures;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && WindowLayoutInfoHolder.class.equals(other.getClass())) {
         WindowLayoutInfoHolder that = (WindowLayoutInfoHolder)other;
         return this.displayFeatures.equals(that.displayFeatures);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.displayFeatures.hashCode();
   }

   @Override
   public final String toString() {
      // Joins the features with a comma and a space between the prefix and suffix. A limit of -1
      // means no truncation, so the ellipsis is never added; two features A and B give
      // WindowLayoutInfo{ DisplayFeatures[A, B] }.
      return CollectionsKt.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
   }
}
