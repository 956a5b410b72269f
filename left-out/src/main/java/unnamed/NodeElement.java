/*
 * Modifier element holding a node's label, style config, shape, color, visibility, minimum size
 * and style. create copies these into a new ElementNode, and update diffs them against an existing
 * node. update works out label, draw and layout change flags and writes the new values into the
 * node. It refreshes the node's layout cache when the label or layout changed and, only while the
 * node is attached, issues semantics, measurement and draw invalidations to match. equals and
 * hashCode cover all eight fields.
 */
package unnamed;

public final class NodeElement extends ModifierElement
{
    public final String label;

    public final StyleConfig config;

    public final ShapeSpec shape;

    public final int color;

    public final boolean visible;

    public final int minWidth;

    public final int minHeight;

    public final NodeStyle style;

    public NodeElement(final String label, final StyleConfig config, final ShapeSpec shape, final int color, final boolean visible, final int minWidth, final int minHeight, final NodeStyle style)
    {
        this.label = label;
        this.config = config;
        this.shape = shape;
        this.color = color;
        this.visible = visible;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.style = style;
    }

    @Override
    public final ModifierNode create()
    {
        final ElementNode node = new ElementNode();
        node.label = this.label;
        node.config = this.config;
        node.shape = this.shape;
        node.color = this.color;
        node.visible = this.visible;
        node.minWidth = this.minWidth;
        node.minHeight = this.minHeight;
        node.style = this.style;
        return node;
    }

    @Override
    public final void update(final ModifierNode modifierNode)
    {
        final ElementNode node = (ElementNode)modifierNode;
        final NodeStyle previousStyle = node.style;
        final NodeStyle style = this.style;
        // The comparison runs before node.style is overwritten, so it is made against the old
        // style.
        final boolean sameStyle = Equality.areEqual(style, previousStyle);
        node.style = style;
        // layoutChanged stays 1 whenever color changed. Otherwise it takes the value of changed.
        // For example, a color-only change with equal config, size, visibility and shape still
        // counts as a layout change.
        int layoutChanged = 1;
        int drawChanged;
        final StyleConfig config = this.config;
        // drawChanged is 1 for a new style. With the same style, a different config object counts
        // as a draw change only when its primary draw attributes differ, and the same config
        // object never does.
        if (sameStyle)
        {
            final StyleConfig previousConfig = node.config;
            if (config != previousConfig)
            {
                // node.config still holds the previous config here, because it is replaced only
                // after the layout comparison below.
                drawChanged = config.primary.sameDrawAttributes(previousConfig.primary) ? 0 : 1;
            }
            else
            {
                config.getClass();
                drawChanged = 0;
            }
        }
        else
        {
            drawChanged = 1;
        }
        final String previousLabel = node.label;
        final String label = this.label;
        int labelChanged;
        // A new label also clears labelCache, so cached label-derived data is not reused.
        if (!Equality.areEqual(previousLabel, label))
        {
            node.label = label;
            node.labelCache = null;
            labelChanged = 1;
        }
        else
        {
            labelChanged = 0;
        }
        final StyleConfig currentConfig = node.config;
        int changed = 1;
        // A different config object counts as unchanged for layout only if secondary is equal and
        // primary has the same layout attributes. The same object always counts as unchanged.
        if (currentConfig != config)
        {
            if (Equality.areEqual(currentConfig.secondary, config.secondary))
            {
                if (currentConfig.primary.sameLayoutAttributes(config.primary))
                {
                    changed = 0;
                }
            }
        }
        else
        {
            currentConfig.getClass();
            changed = 0;
        }
        // Written only after both the draw and layout comparisons have read the old config.
        node.config = config;
        final int previousMinHeight = node.minHeight;
        final int minHeight = this.minHeight;
        // Minimum size, visibility and shape each force changed to 1 when they differ; color is
        // handled separately.
        if (previousMinHeight != minHeight)
        {
            node.minHeight = minHeight;
            changed = 1;
        }
        final int previousMinWidth = node.minWidth;
        final int minWidth = this.minWidth;
        if (previousMinWidth != minWidth)
        {
            node.minWidth = minWidth;
            changed = 1;
        }
        final boolean previousVisible = node.visible;
        final boolean visible = this.visible;
        if (previousVisible != visible)
        {
            node.visible = visible;
            changed = 1;
        }
        final ShapeSpec previousShape = node.shape;
        final ShapeSpec shape = this.shape;
        if (!Equality.areEqual(previousShape, shape))
        {
            node.shape = shape;
            changed = 1;
        }
        final int previousColor = node.color;
        final int color = this.color;
        if (previousColor != color)
        {
            node.color = color;
        }
        else
        {
            layoutChanged = changed;
        }
        // Copies the node's current values into its layout cache. It then shifts the cache flags
        // two bits left and sets bit 1, so 0b1 becomes 0b110, and invalidates the cache.
        if (labelChanged != 0 || layoutChanged != 0)
        {
            final LayoutCache cache = node.getLayoutCache();
            final String nodeLabel = node.label;
            final StyleConfig nodeConfig = node.config;
            final ShapeSpec nodeShape = node.shape;
            final int nodeColor = node.color;
            final boolean nodeVisible = node.visible;
            final int nodeMinWidth = node.minWidth;
            final int nodeMinHeight = node.minHeight;
            cache.label = nodeLabel;
            cache.config = nodeConfig;
            cache.shape = nodeShape;
            cache.color = nodeColor;
            cache.visible = nodeVisible;
            cache.minWidth = nodeMinWidth;
            cache.minHeight = nodeMinHeight;
            cache.flags = (cache.flags << 2) | 0x2L;
            cache.invalidate();
        }
        // Invalidations happen only while the node is attached. A detached node just keeps the
        // updated fields and cache.
        if (node.attached)
        {
            // Semantics are invalidated on a label change, or on a draw change only when a draw
            // cache exists. When both a draw and a layout change occur, draw invalidation is
            // requested twice.
            if (labelChanged != 0 || (drawChanged != 0 && node.drawCache != null))
            {
                SemanticsInvalidator.invalidate(node);
            }
            if (labelChanged != 0 || layoutChanged != 0)
            {
                AnalyticsLogger.invalidateMeasurement(node);
                DrawInvalidator.invalidate(node);
            }
            if (drawChanged != 0)
            {
                DrawInvalidator.invalidate(node);
            }
        }
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof NodeElement))
        {
            return false;
        }
        final NodeElement nodeElement = (NodeElement)o;
        // style is compared null-aware; every other field must match exactly.
        return Equality.areEqual(this.style, nodeElement.style) &&
                Equality.areEqual(this.label, nodeElement.label) &&
                Equality.areEqual(this.config, nodeElement.config) &&
                Equality.areEqual(this.shape, nodeElement.shape) &&
                this.color == nodeElement.color &&
                this.visible == nodeElement.visible &&
                this.minWidth == nodeElement.minWidth &&
                this.minHeight == nodeElement.minHeight;
    }

    @Override
    public final int hashCode()
    {
        // Hash chain in field order with multiplier 31. It calls label.hashCode and shape.hashCode
        // directly, so both must be non-null. Only a null style is handled, by contributing 0.
        final int labelHash = this.label.hashCode() * 31;
        final int configHash = FloatHashUtil.hashObject(this.config, labelHash, 31);
        final int shapeHash = (this.shape.hashCode() + configHash) * 31;
        final int n = ((FloatHashUtil.hashBoolean(DataClassHelpers.hashInt(this.color, shapeHash, 31), 31, this.visible) + this.minWidth) * 31 + this.minHeight) * 31;
        return n + (this.style != null ? this.style.hashCode() : 0);
    }
}
