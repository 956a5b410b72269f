/*
 * A one-argument function that casts its input to FlagChecker and returns, boxed as a Boolean,
 * whether it has the stored flag.
 */
package unnamed;

public final class RxBooleanFilter implements Function1 {
   public final int variant;
   public final int flag;

   public RxBooleanFilter(int flag, int variant) {
      this.variant = variant;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      // All three branches run the same test, so the variant value does not change the result.
      switch(this.variant) {
      case 0:
         result = Boolean.valueOf(((FlagChecker)value).hasFlag(this.flag));
         break;
      case 1:
         result = Boolean.valueOf(((FlagChecker)value).hasFlag(this.flag));
         break;
      default:
         result = Boolean.valueOf(((FlagChecker)value).hasFlag(this.flag));
      }

      return result;
   }
}
