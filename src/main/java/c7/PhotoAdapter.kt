package c7

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import f7.PhotoSelectionListener
import g7.PhotoFile
import unnamed.DebouncedClickListener
import unnamed.ItemGalleryImagesBinding

/** The paged grid of images (item_gallery_images); a tap hands the image to [listener]. */
class PhotoAdapter(private val context: Context, private val listener: PhotoSelectionListener) :
    PagingDataAdapter<PhotoFile, PhotoAdapter.PhotoViewHolder>(DIFF) {

    class PhotoViewHolder(val binding: ItemGalleryImagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(ItemGalleryImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = getItem(position) ?: return
        Glide.with(context).load(photo.file).centerCrop().into(holder.binding.ivPhoto)
        holder.binding.ivPhoto.contentDescription = photo.name
        holder.binding.ivPhoto.setOnClickListener(DebouncedClickListener(500L) { listener.onPhotoSelected(photo) })
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<PhotoFile>() {
            override fun areItemsTheSame(oldItem: PhotoFile, newItem: PhotoFile) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PhotoFile, newItem: PhotoFile) = oldItem == newItem
        }
    }
}
