/*
 * Navigation directions that carry only an action id. The constructor builds an empty arguments
 * bundle once, and a() and b() return the id and that bundle. Equality, hashing and the string
 * form use only the id, so two instances with the same id are equal even though each holds its own
 * bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;

public final class ActionOnlyNavDirections implements NavDirections {
   public final int actionId;
   public final Bundle arguments;

   public ActionOnlyNavDirections(int actionId) {
      this.actionId = actionId;
      Bundle bundle = SharedUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
      this.arguments = bundle;
   }

   @Override
   public final int a() {
      return this.actionId;
   }

   @Override
   public final Bundle b() {
      return this.arguments;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         boolean same;
         if (other != null && ActionOnlyNavDirections.class.equals(other.getClass()) && this.actionId == ((ActionOnlyNavDirections)other).actionId) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            result = false;
         }

         return result;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is the id plus 31, so action id 5 hashes to 36.
      return this.actionId + 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionOnlyNavDirections(actionId=");
      // The id and the closing parenthesis are appended to the prefix, giving for example
      // ActionOnlyNavDirections(actionId=5).
      return StringBuilderUtils.appendAndBuild(builder, this.actionId, ')');
   }
}
