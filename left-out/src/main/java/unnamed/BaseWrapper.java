/*
 * Abstract interceptor whose subclasses build a further interceptor from a set of request
 * parameters.
 */
package unnamed;

public abstract class BaseWrapper implements Interceptor {
   public abstract Interceptor wrap(RequestParams params);
}
