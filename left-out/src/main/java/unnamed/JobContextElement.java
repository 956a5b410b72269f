/*
 * Wraps an ItemSource as a context element. It returns the source's items and reports the source's
 * active flag. It identifies itself by the shared KEY, and key lookup, removal and joining go to
 * the ContextElements helpers.
 */
package unnamed;

import java.util.List;

public final class JobContextElement implements ItemListProvider, ContextElement {
   public final ItemSource source;
   public static final IndexedKey KEY = new IndexedKey(16);


   public JobContextElement(ItemSource source) {
      this.source = source;
   }

   @Override
   public List getItems(Integer ignored) {
      // The Integer argument is not read, so every call returns whatever the source currently
      // holds.
      return source.getItems();
   }

   @Override
   public Object fold(Object initial, BinaryFunction operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public boolean isActive() {
      return source.active;
   }

   @Override
   public ContextElement get(ContextKey key) {
      return ContextElements.get(this, key);
   }

   @Override
   public ContextKey getKey() {
      return KEY;
   }

   @Override
   public ContextChain minusKey(ContextKey key) {
      return ContextElements.minusKey(this, key);
   }

   @Override
   public ContextChain plus(ContextChain context) {
      return ContextElements.plus(this, context);
   }
}
