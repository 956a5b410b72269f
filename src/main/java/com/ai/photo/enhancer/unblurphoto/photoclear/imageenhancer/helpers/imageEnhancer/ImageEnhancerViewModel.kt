/*
 * Runs one enhancement request from the UI layer and exposes its outcome through three LiveData
 * values: a status string, the raw response and a progress percentage, all updated with postValue
 * from the coroutine.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ImageEnhancerViewModel(
    private val enhancerRepository: ImageEnhancerRepo,
    private val enhancementResult: MutableLiveData<Response<ResponseBody>?>,
    private val enhancementStatus: MutableLiveData<String>
) : ViewModel() {

    /**
     * Receives each simulated step from the repository. postValue is needed because the repository
     * invokes the callback on a Dispatchers.Default thread.
     */
    val enhancementProgress = MutableLiveData<Int>()

    fun getImage(
        styleType: String,
        lightnessLevel: String,
        imageData: MultipartBody.Part,
        dimensions: RequestBody
    ) {
        // The repository reports its own failures as null, which posts the error status too; this
        // catch only handles exceptions raised outside that call.
        viewModelScope.launch {
            try {
                enhancementStatus.postValue("Loading...")
                // Arguments map by position: styleType becomes imageKey, lightnessLevel becomes
                // imgSize, 73f becomes the duration and dimensions becomes the url part.
                val result = enhancerRepository.getImageEnhancer(
                    "bearer YOUR_API_TOKEN",
                    styleType,
                    lightnessLevel,
                    imageData,
                    73f,
                    dimensions
                ) { progress ->
                    enhancementProgress.postValue(progress)
                }
                enhancementResult.postValue(result)
                if (result == null) enhancementStatus.postValue("Error")
            } catch (e: Exception) {
                enhancementStatus.postValue("Error")
                // Replaces any earlier result with null alongside the error status.
                enhancementResult.postValue(null)
            }
        }
    }
}
