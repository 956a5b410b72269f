/*
 * Holds the bitmaps passed between the enhancement screens and runs one server call for each
 * enhanceImage. The call posts a loading status, then on an IO coroutine asks ImageEnhancerRepo,
 * whose progress callback is turned into status text by enhancementStatus and posted. Finally it
 * posts the result to renderLiveData, where observers on the main thread pick it up.
 */
package enhancer

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerRepo
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.enhancementStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import unnamed.RenderResult

/** The ui tree's enhancement state and server calls. */
class EnhancerRepository(private val imageEnhancerRepo: ImageEnhancerRepo) {
    /** The picked image as sent for enhancement. */
    @JvmField var inputBitmap: Bitmap? = null

    /** The enhanced result (the adjust screen replaces it with the adjusted image). */
    @JvmField var enhancedBitmap: Bitmap? = null

    /** The saved result the share screen shows; it clears it when it closes. */
    @JvmField var shareBitmap: Bitmap? = null

    val statusLiveData = MutableLiveData<String?>()
    val renderLiveData = MutableLiveData<RenderResult<ResponseBody>?>()

    /** Sends [image] to the server's [tool] for the tool type [type]; the answer lands in renderLiveData. */
    fun enhanceImage(tool: String, type: String, image: MultipartBody.Part, version: Int = 59, appPackage: RequestBody) {
        // postValue makes the call safe to start from any thread.
        statusLiveData.postValue("Loading...")
        // Each call launches on its own, so two calls may post their results in either order.
        CoroutineScope(Dispatchers.IO).launch {
            val result = imageEnhancerRepo.getImageEnhancerResult(
                "bearer YOUR_API_TOKEN", tool, type, image, version.toFloat(), appPackage
            ) { statusLiveData.postValue(enhancementStatus(it)) }
            // At run time the cast checks only that the result is a RenderResult; its generic
            // argument is not checked.
            @Suppress("UNCHECKED_CAST")
            renderLiveData.postValue(result as RenderResult<ResponseBody>)
        }
    }
}
