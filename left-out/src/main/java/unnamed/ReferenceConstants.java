/*
 * Exposes ViewClickHelper.DEFAULT as a constant shared by implementers.
 */
package unnamed;

public interface ReferenceConstants {
    ViewClickHelper defaultReference = ViewClickHelper.DEFAULT;
}
