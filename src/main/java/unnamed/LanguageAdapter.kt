/*
 * Shows languages as rows inflated from item_language, each bound through the binder mapper.
 * submitItems replaces the whole list. Binding a row sets its name, its radio state and a
 * highlight for the selected item, and a tap passes the row's item to the listener. The adapter
 * holds no selection of its own, so moving it needs a new list with different isSelected values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The rows of a language list (layout item_language); a tap goes to [listener]. */
class LanguageAdapter(private val listener: LanguageClickListener) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var items: List<LanguageItem> = emptyList()

    fun submitItems(languages: List<LanguageItem>) {
        items = languages
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return Holder(BindingMappers.mapper.getDataBinder(R.layout.item_language, view) as ItemLanguageBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.languageName.text = item.name
        binding.languageCheck.isChecked = item.isSelected
        // An unselected row gets colour 0, which is fully transparent, so a recycled row drops an
        // earlier highlight.
        binding.root.setBackgroundColor(
            if (item.isSelected) ContextCompat.getColor(binding.root.context, R.color.entrance_row_selected) else 0
        )
        // Each bind replaces the holder's click listener with one that captures this position's
        // item.
        binding.root.setOnClickListener { listener.onLanguageSelected(item) }
    }

    class Holder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
