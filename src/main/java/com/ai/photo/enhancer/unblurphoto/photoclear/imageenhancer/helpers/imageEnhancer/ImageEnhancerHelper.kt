/*
 * Runs an enhancement request off the main thread and reports through LiveData: statusLiveData
 * gets progress text and renderLiveData gets the repository's result. upload posts the first
 * status, launches on Dispatchers.IO, and maps each progress callback through enhancementStatus.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

import androidx.lifecycle.MutableLiveData
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import unnamed.RenderResult

/** The features tree's enhancement state and server calls. */
class ImageEnhancerHelper(private val imageEnhancerRepo: ImageEnhancerRepo) {
    val statusLiveData = MutableLiveData<String?>()
    val renderLiveData = MutableLiveData<RenderResult<ResponseBody>?>()
    val resultLiveData = MutableLiveData<InputStream?>()

    /** Sends [part] to the server's tool [style] for the tool type [selectedStyle]; the answer lands in renderLiveData. */
    fun upload(style: String, selectedStyle: String, part: MultipartBody.Part, packageBody: RequestBody) {
        statusLiveData.postValue("Loading...")
        CoroutineScope(Dispatchers.IO).launch {
            val result = imageEnhancerRepo.getImageEnhancerResult(
                "bearer YOUR_API_TOKEN", style, selectedStyle, part, 59f, packageBody
            ) { statusLiveData.postValue(enhancementStatus(it)) }
            // postValue is used, not setValue, because this runs on an IO thread.
            @Suppress("UNCHECKED_CAST")
            renderLiveData.postValue(result as RenderResult<ResponseBody>)
        }
    }
}

/** The status text for the simulated progress (0 to 100) of a request. */
fun enhancementStatus(progress: Int): String = when {
    // The thresholds are checked from the top down: 85 gives "Almost complete...", exactly 50
    // gives "Halfway there...", and 49 gives "Loading...".
    progress >= 100 -> "Complete!"
    progress >= 80 -> "Almost complete..."
    progress >= 50 -> "Halfway there..."
    else -> "Loading..."
}
