/*
 * Builds a new list of six aspect-ratio items, all unselected, on every call. It then copies each
 * item with selected set by comparing its aspectRatioNameRes with the requested name.
 */
package mapper

import com.ai.crop.model.AspectRatio
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.models.DpItem

/** The cropper's aspect-ratio list, with the item named [selectedName] (else the first) selected. */
class CropMapper {
    fun map(selectedName: String?): List<DpItem> {
        val items = listOf(
            DpItem(R.drawable.ic_aspect_item, "Free", AspectRatio.ASPECT_FREE, false),
            DpItem(R.drawable.ic_aspect_item, "1:1", AspectRatio.ASPECT_INS_1_1, false),
            DpItem(R.drawable.ic_aspect_item, "4:5", AspectRatio.ASPECT_INS_4_5, false),
            DpItem(R.drawable.ic_aspect_item, "Story", AspectRatio.ASPECT_INS_STORY, false),
            DpItem(R.drawable.ic_aspect_item, "4:3", AspectRatio.ASPECT_4_3, false),
            DpItem(R.drawable.ic_aspect_item, "16:9", AspectRatio.ASPECT_16_9, false),
        )
        // A null name falls back to the first item's aspectRatioNameRes, so the first item is
        // selected.
        val selected = selectedName ?: items.first().aspectRatioNameRes
        // A name that matches no item leaves every item unselected.
        return items.map { it.copy(selected = it.aspectRatioNameRes == selected) }
    }
}
