/*
 * A context element holding a store and the guard it was created inside, which is null at the
 * outermost level, so guards form a chain outward. checkNestedUpdate walks that chain. The context
 * methods fold, get, minusKey and plus only delegate to the shared ContextElements helpers under
 * the single NestedUpdateGuardKey.
 */
package unnamed;

public final class NestedUpdateGuard implements ContextElement {
    public final NestedUpdateGuard parent;
    public final androidx.datastore.core.e store;

    public NestedUpdateGuard(NestedUpdateGuard parent, androidx.datastore.core.e store) {
        this.parent = parent;
        this.store = store;
    }

    /**
     * Compares by identity against each store up the chain. A match anywhere, such as the same
     * store two levels out, is reported through throwIllegalState and ends the walk. Reaching a
     * null parent means no match.
     */
    public final void checkNestedUpdate(androidx.datastore.core.e dataStore) {
        if (this.store == dataStore) {
            MultiTypeDispatcher.throwIllegalState("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
            return;
        }
        NestedUpdateGuard nestedUpdateGuard = this.parent;
        if (nestedUpdateGuard != null) {
            nestedUpdateGuard.checkNestedUpdate(dataStore);
        }
    }

    @Override
    public final Object fold(Object obj, FoldOperation operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return NestedUpdateGuardKey.INSTANCE;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusElement(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElements.plusContext(this, context);
    }
}
