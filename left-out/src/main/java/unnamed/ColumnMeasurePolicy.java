/*
 * Measure policy that holds a vertical arrangement and a horizontal alignment and hands the
 * measuring of all children to a shared helper. a() unpacks minimum and maximum values from the
 * packed constraints and takes a spacing value from the scope for 0.0. It allocates one placeable
 * slot per measurable and passes all of this, with the policy itself, to SharedUtils.measure.
 * Equality and the string form cover both fields.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy {
   public final VerticalArrangement verticalArrangement;
   public final HorizontalAlignment horizontalAlignment;

   public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
      this.verticalArrangement = verticalArrangement;
      this.horizontalAlignment = horizontalAlignment;
   }

   @Override
   public final MeasureResult a(MeasureScope scope, List measurables, long constraints) {
      int mainAxisMin = Constraints.i(constraints);
      int crossAxisMin = Constraints.j(constraints);
      int mainAxisMax = Constraints.g(constraints);
      int crossAxisMax = Constraints.h(constraints);
      float spacing = scope.r(0.0F);
      // The array length equals the child count and is passed with that count, so an empty child
      // list gives a zero-length array.
      Placeable[] placeables = new Placeable[measurables.size()];
      return SharedUtils.measure(this, mainAxisMin, crossAxisMin, mainAxisMax, crossAxisMax, spacing, scope, measurables, placeables, measurables.size());
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         boolean same;
         label26: {
            if (other instanceof ColumnMeasurePolicy) {
               ColumnMeasurePolicy that = (ColumnMeasurePolicy)other;
               // Equal only when both the arrangement and the alignment are equal by their own
               // equals methods.
               if (this.verticalArrangement.equals(that.verticalArrangement) && this.horizontalAlignment.equals(that.horizontalAlignment)) {
                  same = true;
                  break label26;
               }
            }

            same = false;
         }

         if (!same) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Combines the arrangement's hash times 31 with the hash of the alignment's bias float, not
      // the hash of the alignment object itself.
      return Float.hashCode(this.horizontalAlignment.bias) + this.verticalArrangement.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
      builder.append(this.verticalArrangement);
      builder.append(", horizontalAlignment=");
      builder.append(this.horizontalAlignment);
      builder.append(')');
      return builder.toString();
   }
}
