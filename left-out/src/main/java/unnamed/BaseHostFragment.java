/*
 * Abstract base that builds its component superclass with two null references and zero.
 */
package unnamed;

public abstract class BaseHostFragment extends BaseComponent implements ComponentElement {
    protected BaseHostFragment() {
        super(null, null, 0);
    }
}
