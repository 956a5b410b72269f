/*
 * Path command holding a relative offset (dx, dy), with equality, hashing and text all based on
 * both floats.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathNode {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(1);
      this.dx = dx;
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RelativeReflectiveQuadTo)) return false;
      RelativeReflectiveQuadTo that = (RelativeReflectiveQuadTo)other;
      // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
      // consistent with Float.hashCode.
      if (Float.compare(this.dx, that.dx) != 0) return false;
      return Float.compare(this.dy, that.dy) == 0;
   }

   public int hashCode() {
      int result = Float.hashCode(this.dx);
      result = result * 31 + Float.hashCode(this.dy);
      return result;
   }

   public String toString() {
      float dx = this.dx;
      float dy = this.dy;
      return "RelativeReflectiveQuadTo(dx=" + dx + ", dy=" + dy + ")";
   }
}
