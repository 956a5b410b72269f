/*
 * Places every item into the placement scope, reading the shared x and y offsets and the node's
 * layout direction at call time.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ItemLayoutCallback(@JvmField val items: Array<PlacedItem>, @JvmField val itemDescriptors: List<*>, @JvmField val layoutProvider: MeasuringNode, @JvmField val offsetX: Ref.IntRef, @JvmField val offsetY: Ref.IntRef, @JvmField val config: AlignmentConfig) : SingleArgFunction {
    override fun invoke(value: Any?): Any? {
        val scope = value as PlacementContext
        // i pairs each item with the descriptor at the same index, so itemDescriptors needs at
        // least items.size entries.
        var i = 0
        for (item in items) {
            ItemPlacer.place(scope, item, itemDescriptors[i] as ItemSpec, layoutProvider.layoutDirection, offsetX.element, offsetY.element, config.alignment)
            i++
        }
        return NoResult.INSTANCE
    }
}
