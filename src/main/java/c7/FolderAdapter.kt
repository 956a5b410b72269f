/*
 * Holds the folder list and the selected folder's name. A tap changes the selection inside the
 * adapter first and then notifies the listener.
 */
package c7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f7.FolderSelectionListener
import g7.ImageFolder
import unnamed.DebouncedClickListener
import unnamed.ItemFoldersBinding

/** The folder filter (item_folders): the selected folder is marked; a tap selects it and tells [listener]. */
class FolderAdapter(private val listener: FolderSelectionListener) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    private val folders = ArrayList<ImageFolder>()
    /**
     * Selection is kept by name, so folders sharing a name are marked together.
     */
    private var selected: String? = null

    class FolderViewHolder(val binding: ItemFoldersBinding) : RecyclerView.ViewHolder(binding.root)

    fun setFolders(list: List<ImageFolder>, selectedFolder: String) {
        folders.clear()
        folders.addAll(list)
        selected = selectedFolder
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(ItemFoldersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        holder.binding.tvFolder.text = folder.folderName
        // Compares names; a null selection marks no folder.
        holder.binding.tvFolder.isSelected = folder.folderName == selected
        holder.binding.tvFolder.setOnClickListener(DebouncedClickListener(500L) {
            selected = folder.folderName
            // A full redraw clears the mark from the previously selected row, whose position is
            // not kept.
            notifyDataSetChanged()
            // The listener hears of the tap only after the list has been redrawn.
            listener.onFolderSelected(folder)
        })
    }
}
