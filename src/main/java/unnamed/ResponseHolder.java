/*
 * A mutable box whose response field is typed Object, so readers must cast it.
 */
package unnamed;

/** Holds the last enhancement server response (an okhttp3.Response). */
public final class ResponseHolder {
    public Object response;
}
