/*
 * The prefix comes first; a null value becomes the text null, so format(null, "id=") gives
 * id=null.
 */
package unnamed;

/** Builds the message for a tag or value: the prefix followed by the value. */
public final class TagMessages {
    private TagMessages() {
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }
}
