/*
 * Paged grid adapter for saved photos, comparing items by id and by full equality. Each tile is an
 * ImageView built in code and filled by Glide. A tap goes both to the function set through
 * setListener and to the optional SavedItemsListener. That function also receives load states, so
 * it must handle either a PhotoFile or a CombinedLoadStates.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.bumptech.glide.Glide
import listeners.SavedItemsListener
import models.PhotoFile

/** The saved images as square tiles; a tap hands the photo on. */
class SavedItemsAdapter(private val photoListener: SavedItemsListener? = null) :
    PagingDataAdapter<PhotoFile, SavedItemsAdapter.Holder>(Diff) {
    private var listener: ((Any?) -> Unit)? = null

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private object Diff : DiffUtil.ItemCallback<PhotoFile>() {
        override fun areItemsTheSame(oldItem: PhotoFile, newItem: PhotoFile) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PhotoFile, newItem: PhotoFile) = oldItem == newItem
    }

    /** [listener] gets the tapped photo and the list's load states. */
    fun setListener(listener: (Any?) -> Unit) {
        this.listener = listener
        // The same function is registered for load states, which is why its parameter type is
        // Any?.
        addLoadStateListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The height is a third of the parent's width minus 8 px; a 1080 px parent gives 352.
        // Before layout the width is 0, so size is negative and 300 px is used.
        val size = parent.width / 3 - 8
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else 300)
            id = R.id.savedItemImage
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundResource(R.color.result_tile)
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item is a placeholder that has not loaded yet; it is skipped.
        val photo = getItem(position) ?: return
        holder.image.contentDescription = photo.name
        Glide.with(holder.image).load(photo.file).into(holder.image)
        holder.image.setOnClickListener(DebouncedClickListener(500L) {
            listener?.invoke(photo)
            photoListener?.onPhotoClick(photo)
        })
    }
}
