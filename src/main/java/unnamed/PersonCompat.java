/*
 * Person description whose equality uses only the key when either side has one. Only when both
 * keys are null does it compare label text, uri and the two flags. hashCode follows the same
 * split, so equal objects hash alike. The icon never takes part.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat
{
    public boolean isBot;
    public boolean isImportant;
    public String key;
    public CharSequence label;
    public IconCompat icon;
    public String uri;

    public final boolean equals(Object o)
    {
        String s;
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof PersonCompat))
        {
            return false;
        }
        o = (PersonCompat)o;
        s = key;
        String s1 = ((PersonCompat) (o)).key;
        // If exactly one key is null, the final Objects.equals returns false.
        if (s == null && s1 == null)
        {
            // Labels are compared as text through Objects.toString, so different CharSequence
            // types with equal text match, and a null label matches the text "null".
            return Objects.equals(Objects.toString(label), Objects.toString(((PersonCompat) (o)).label)) && Objects.equals(uri, ((PersonCompat) (o)).uri) && Boolean.valueOf(isBot).equals(Boolean.valueOf(((PersonCompat) (o)).isBot)) && Boolean.valueOf(isImportant).equals(Boolean.valueOf(((PersonCompat) (o)).isImportant));
        }
        return Objects.equals(s, s1);
    }

    public final int hashCode()
    {
        // With a key, only the key's hash is used; otherwise the hash covers the same four values
        // that equals compares.
        if (key != null)
        {
            return key.hashCode();
        } else
        {
            return Objects.hash(new Object[] {
                Objects.toString(label), uri, Boolean.valueOf(isBot), Boolean.valueOf(isImportant)
            });
        }
    }
}
