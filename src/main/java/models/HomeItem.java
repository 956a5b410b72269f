package unnamed;

public final class DpHomeItem
{
    public final int titleRes;
    public final int bodyRes;
    public final int imageRes;
    public final int iconRes;
    public final String name;

    /**
     * name is the second constructor parameter but the last field.
     */
    public DpHomeItem(final int titleRes, final String name, final int bodyRes, final int imageRes, final int iconRes)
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
        if (this != o)
        {
            if (o instanceof DpHomeItem)
            {
                final DpHomeItem dpHomeItem = (DpHomeItem)o;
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
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // A 31-multiplier chain over title, body, image and icon. The name hash is added last.
        final int hashCode = Integer.hashCode(this.titleRes) * 31;
        final int bodyHash = DataClassHelpers.hashInt(this.bodyRes, hashCode, 31);
        final int imageHash = DataClassHelpers.hashInt(this.imageRes, bodyHash, 31);
        final int iconHash = DataClassHelpers.hashInt(this.iconRes, imageHash, 31);
        return this.name.hashCode() + iconHash;
    }

    @Override
    public final String toString()
    {
        // The text starts with "DpHome(" rather than the class name, followed by title, body,
        // image, icon and name.
        final StringBuilder sb = ObjectHelpers.startBuilder(this.titleRes, this.bodyRes, "DpHome(title=", ", body=", ", image=");
        FloatHashUtil.appendTwo(this.imageRes, this.iconRes, ", icon=", ", name=", sb);
        return DataClassHelpers.finishToString(sb, this.name, ")");
    }
}
