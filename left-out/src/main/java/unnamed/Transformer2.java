/*
 * Declares a transform of one object and an apply step that takes a TransformScope and a context.
 */
package unnamed;

public interface Transformer2 {
   Object transform(Object source);

   Object applyWith(TransformScope scope, Object context);
}
