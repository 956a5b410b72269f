package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The rows of a language list (item_language); a tap goes to [listener]. */
class LanguageAdapter(private val listener: LanguageClickListener) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var items: List<LanguageItem> = emptyList()

    class Holder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitItems(list: List<LanguageItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return Holder(BindingMappers.mapper.getDataBinder(R.layout.item_language, view) as ItemLanguageBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.binding.languageName.text = item.name
        holder.binding.root.background = ContextCompat.getDrawable(
            context, if (item.isSelected) R.drawable.bg_chip_selected else R.drawable.bg_chip
        )
        holder.binding.languageName.setTextColor(
            ContextCompat.getColor(context, if (item.isSelected) R.color.chip_select else R.color.chip_unselect)
        )
        holder.binding.root.setOnClickListener { listener.onLanguageSelected(item) }
    }
}
