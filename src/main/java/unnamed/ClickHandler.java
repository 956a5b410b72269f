/*
 * The single no-argument callback that BindingClickListener calls for each click.
 */
package unnamed;

/** A binding that handles the click its BindingClickListener reports. */
public interface ClickHandler {
    void onClick();
}
