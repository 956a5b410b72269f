/*
 * Slider callback that turns a value of -100 to 100 into a factor. Brightness, contrast and colour
 * set a property of ifvPreview. Sharpness instead rebuilds ifvPreview's bitmap from
 * ifvPreviewOriginal with a hand-written kernel.
 */
package listeners

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import unnamed.FragmentAdjustBinding

/**
 * A slider of the adjust screen by [kind]: 0 brightness, 1 contrast, 2 colour (saturation),
 * 3 sharpness. The value, -100 to 100, changes the adjusted preview; 0 leaves it as it was.
 */
class AdjustValueListener(private val binding: FragmentAdjustBinding, private val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // For example, -100 gives 0, 0 gives 1 and 50 gives 1.5.
        val factor = 1f + value / 100f
        when (kind) {
            0 -> binding.ifvPreview.brightness = factor
            1 -> binding.ifvPreview.contrast = factor
            2 -> binding.ifvPreview.saturation = factor
            else -> {
                // Sharpening always starts from the original bitmap, so successive moves do not
                // stack; without a BitmapDrawable, nothing changes.
                val source = (binding.ifvPreviewOriginal.drawable as? BitmapDrawable)?.bitmap ?: return
                binding.ifvPreview.setImageBitmap(sharpen(source, value / 100f))
            }
        }
    }

    /** Unsharp 3x3 kernel: each pixel gains [amount] times its difference from its four neighbours. */
    private fun sharpen(source: Bitmap, amount: Float): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                val c = pixels[y * w + x]
                // The indices are clamped, so pixels on an edge use themselves in place of the
                // missing neighbours.
                val n = intArrayOf(
                    pixels[maxOf(y - 1, 0) * w + x], pixels[minOf(y + 1, h - 1) * w + x],
                    pixels[y * w + maxOf(x - 1, 0)], pixels[y * w + minOf(x + 1, w - 1)],
                )
                // Alpha is copied unchanged; only red, green and blue are sharpened.
                var result = c and 0xFF000000.toInt()
                for (shift in intArrayOf(16, 8, 0)) {
                    val centre = (c shr shift) and 0xFF
                    val around = n.sumOf { (it shr shift) and 0xFF }
                    // With centre 100, neighbours summing to 360 and amount 0.5, the result is 100
                    // + 0.5 × (400 − 360) = 120; negative amounts soften instead, and results are
                    // clamped to 0 to 255.
                    val channel = (centre + amount * (4 * centre - around)).toInt().coerceIn(0, 255)
                    result = result or (channel shl shift)
                }
                out[y * w + x] = result
            }
        }
        // A new bitmap is made on every call.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }
}
