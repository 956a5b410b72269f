/*
 * Feeds aspect-ratio entries into a diffing list adapter. Each row is inflated from item_aspect,
 * wrapped in its data binding, and given the item and the shared listener, so the layout's own
 * bindings draw the row and route taps.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.models.DpItem
import listener.CropperListener
import unnamed.BindingMappers
import unnamed.ItemAspectBinding

/** The cropper's aspect-ratio list: one item_aspect per DpItem; a tap goes to [listener]. */
class CropAdapter(private val listener: CropperListener) : ListAdapter<DpItem, CropAdapter.Holder>(Diff) {
    class Holder(val binding: ItemAspectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aspect, parent, false)
        /**
         * Inflates first, then asks the app's binding mapper for that view's binding; the cast
         * expects item_aspect to map to ItemAspectBinding.
         */
        return Holder(BindingMappers.mapper.getDataBinder(R.layout.item_aspect, view) as ItemAspectBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Set on every bind, since a recycled holder may come from any position.
        holder.binding.setFragment(listener)
        holder.binding.setItem(getItem(position))
    }

    private object Diff : DiffUtil.ItemCallback<DpItem>() {
        /**
         * Rows are matched by their name resource, so two entries sharing one name resource count
         * as the same row.
         */
        override fun areItemsTheSame(oldItem: DpItem, newItem: DpItem) = oldItem.aspectRatioNameRes == newItem.aspectRatioNameRes
        override fun areContentsTheSame(oldItem: DpItem, newItem: DpItem) = oldItem == newItem
    }
}
