/*
 * Shows a replaceable list of home tool cards and reports each tap by the tool's name.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import models.HomeItem
import unnamed.DebouncedClickListener
import unnamed.ItemHomeBinding

/** The tool cards (item_home): image, icon, title and text; a tap hands the tool's type name to [onItemClick]. */
class HomeAdapter(private val onItemClick: (String?) -> Unit) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {
    private val items = ArrayList<HomeItem>()

    class HomeViewHolder(val binding: ItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies into the adapter's own list, so later changes to the caller's list show only after
     * another call; every row is redrawn.
     */
    fun setItems(list: List<HomeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder =
        HomeViewHolder(ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.ivImage.setImageResource(item.imageRes)
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvTitle.setText(item.titleRes)
        binding.tvBody.setText(item.bodyRes)
        // A new listener per bind captures this row's item, so a recycled view reports the tool it
        // now shows; a null name is passed on as it is.
        binding.homeItem.setOnClickListener(DebouncedClickListener(500L) { onItemClick(item.name) })
    }
}
