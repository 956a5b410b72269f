/*
 * Feeds four fixed slides. Each position's view type is the layout resource id itself, so
 * onCreateViewHolder inflates directly from viewType and a holder is reused only for the same
 * slide. Each new view is also passed to BindingMappers' getDataBinder, and onBindViewHolder has
 * nothing to fill, since slides hold no per-position data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The slides of the subscription screen, one per fragment_slider_*_subs layout. */
class SubscriptionPagerAdapter(private val fragment: Fragment) : RecyclerView.Adapter<SubscriptionPagerAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = SLIDES.size

    override fun getItemViewType(position: Int): Int = SLIDES[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because the RecyclerView attaches the view itself; parent only
        // supplies layout params.
        val view = LayoutInflater.from(fragment.requireContext()).inflate(viewType, parent, false)
        BindingMappers.mapper.getDataBinder(viewType, view)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {}

    private companion object {
        val SLIDES = intArrayOf(
            R.layout.fragment_slider_enhance_subs,
            R.layout.fragment_slider_restore_subs,
            R.layout.fragment_slider_scratch_subs,
            R.layout.fragment_slider_un_blur_subs,
        )
    }
}
