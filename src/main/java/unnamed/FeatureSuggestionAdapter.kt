/*
 * Shows FeatureItem cards in a RecyclerView. submitItems replaces the whole backing list, and
 * onBindViewHolder fills a card from its item's resources and gives it a debounced click. The
 * adapter keeps its own copy of the items, so later changes to the caller's list are not seen
 * until the next submit.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The share screen's tool suggestions: a card per [FeatureItem]; a tap hands the item to [onItemClick]. */
class FeatureSuggestionAdapter(private val onItemClick: (FeatureItem) -> Unit) :
    RecyclerView.Adapter<FeatureSuggestionAdapter.Holder>() {
    private val items = ArrayList<FeatureItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // requireViewById throws if the item layout lacks an id, so a mismatch fails when the
        // holder is built.
        val image: ImageView = view.requireViewById<ImageView>(R.id.featureImage)
        val icon: ImageView = view.requireViewById<ImageView>(R.id.featureIcon)
        val title: TextView = view.requireViewById<TextView>(R.id.featureTitle)
        val description: TextView = view.requireViewById<TextView>(R.id.featureDescription)
    }

    fun submitItems(list: MutableList<FeatureItem>) {
        items.clear()
        items.addAll(list)
        // Every row is redrawn, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.image)
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.title)
        holder.description.setText(item.description)
        // Each bind sets a new listener with its own 500 ms window, replacing the previous one,
        // and it captures the item at this position.
        holder.itemView.setOnClickListener(DebouncedClickListener(500L) { onItemClick(item) })
    }

    override fun getItemCount() = items.size
}
