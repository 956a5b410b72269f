/*
 * Immutable value holder for a home item: four int resource ids and a name, with equality, hashing
 * and text written out by hand over all five fields.
 */
package models;

public final class HomeItem
{
    public final int titleRes;
    public final int bodyRes;
    public final int imageRes;
    public final int iconRes;
    public final String name;

    /**
     * name is the first constructor parameter but the last field.
     */
    public HomeItem(final String name, final int titleRes, final int bodyRes, final int imageRes, final int iconRes)
    {
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o)
    {
        // Identity is checked first, so an item equals itself without comparing any fields.
        if (this != o)
        {
            if (o instanceof HomeItem)
            {
                final HomeItem dpHomeItem = (HomeItem)o;
                // name must be non-null, both here and in hashCode.
                if (this.titleRes == dpHomeItem.titleRes &&
                        this.bodyRes == dpHomeItem.bodyRes &&
                        this.imageRes == dpHomeItem.imageRes &&
                        this.iconRes == dpHomeItem.iconRes &&
                        this.name.equals(dpHomeItem.name))
                {
                    return true;
                }
            }
            // Anything that is not a HomeItem, including null, or that differs in any of the five
            // fields, is unequal.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // A 31-multiplier chain over title, body, image and icon. The name hash is added last.
        final int hashCode = Integer.hashCode(this.titleRes) * 31;
        final int bodyHash = (hashCode + Integer.hashCode(this.bodyRes)) * 31;
        final int imageHash = (bodyHash + Integer.hashCode(this.imageRes)) * 31;
        final int iconHash = (imageHash + Integer.hashCode(this.iconRes)) * 31;
        // For example, title 1, body 2, image 3 and icon 4 give 31, then 1023, 31806 and 986110,
        // plus the name's hash. Sums wrap on int overflow, and equal items always hash alike
        // because both methods use the same five fields.
        return this.name.hashCode() + iconHash;
    }

    @Override
    public final String toString()
    {
        // The text starts with "DpHome(" rather than the class name, followed by title, body,
        // image, icon and name.
        return "DpHome(title=" + this.titleRes + ", body=" + this.bodyRes + ", image=" + this.imageRes
                + ", icon=" + this.iconRes + ", name=" + this.name + ")";
    }
}
