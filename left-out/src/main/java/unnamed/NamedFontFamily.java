/*
 * A named font family that passes its name and weight unchanged to NamedFamilyBase.
 */
package unnamed;

public final class NamedFontFamily extends NamedFamilyBase {
   public NamedFontFamily(String name, String weight) {
      super(name, weight);
   }
}
