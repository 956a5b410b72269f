/*
 * Tab click handler for the adjust screen: tabs and sliders sit in two parallel lists indexed by
 * kind, and FragmentAdjust.selectTab gets the chosen pair plus the other three of each.
 */
package listeners

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.result.afterEnhanceEdit.FragmentAdjust
import unnamed.FragmentAdjustBinding

/** A tab of the adjust screen by [kind] (0 brightness, 1 contrast, 2 colour, 3 sharpness): shows its slider. */
class AdjustClickListener(
    private val fragment: FragmentAdjust,
    private val binding: FragmentAdjustBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tabs = listOf(binding.tvBrightness, binding.tvContrast, binding.tvSaturate, binding.tvSharpness)
        val bars = listOf(binding.seekbarBrightness, binding.seekbarContrast, binding.seekbarColor, binding.seekbarSharpness)
        // kind outside 0 to 3 makes the indexing throw; for example kind 2 selects tvSaturate with
        // seekbarColor, and the minus operator removes just that pair from the lists.
        FragmentAdjust.selectTab(tabs[kind], bars[kind], tabs - tabs[kind], bars - bars[kind], fragment.requireContext())
    }
}
