/*
 * A built-in font family whose only own behaviour is the fixed text FontFamily.SansSerif.
 */
package unnamed;

public final class SansSerifFontFamily extends BuiltInFontFamily {
   @Override
   public final String toString() {
      return "FontFamily.SansSerif";
   }
}
