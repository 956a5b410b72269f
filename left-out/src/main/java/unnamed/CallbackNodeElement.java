/*
 * Modifier element that creates a CallbackNode carrying its callback and, on update, writes its
 * current callback into the existing node instead of building a new one. Two elements are equal
 * only when they hold the very same callback object; hashCode delegates to that callback, which
 * keeps equal elements hashing alike.
 */
package unnamed;

final class CallbackNodeElement extends ModifierElement {
    public final Function1 callback;

    public CallbackNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final ElementNode createNode() {
        CallbackNode callbackNode = new CallbackNode();
        callbackNode.callback = this.callback;
        return callbackNode;
    }

    @Override
    public final void updateNode(ElementNode node) {
        ((CallbackNode) node).callback = this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackNodeElement)) {
            return false;
        }
        Function1 function1 = ((CallbackNodeElement) obj).callback;
        return this.callback == function1;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
