/*
 * Builds a bean from its definition and then keeps handing back the stored object. get uses
 * double-checked locking on the volatile instance field. createInstance defers to the base factory
 * only while no instance is stored, and otherwise returns the stored one.
 */
package unnamed;

import org.koin.core.error.InstanceCreationException;

public final class SingleInstanceFactory extends BaseInstanceFactory {
   public volatile Object instance;

   @Override
   public final Object createInstance(ResolutionContext context) throws InstanceCreationException {
      if (this.instance == null) {
         return super.createInstance(context);
      }
      Object value = this.instance;
      if (value != null) {
         return value;
      }
      ErrorUtils.fail("Single instance created couldn't return value");
      return null;
   }

   @Override
   public final Object get(ResolutionContext context) throws InstanceCreationException {
      if (this.instance == null) {
         synchronized (this) {
            if (this.instance == null) {
               // The second null check inside the lock stops two threads that both saw null from
               // each creating an instance.
               this.instance = createInstance(context);
            }
         }
      }
      Object value = this.instance;
      if (value != null) {
         return value;
      }
      ErrorUtils.fail("Single instance created couldn't return value");
      return null;
   }

   public SingleInstanceFactory(Definition beanDefinition) {
      super(beanDefinition);
   }
}
