package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ApiClient
import unnamed.EnhancedImage
import unnamed.ImageEnhancerService
import unnamed.ImagePart
import unnamed.RequestValue

class ImageEnhancerRepo {

    suspend fun simulateProgress(progressCallback: (Int) -> Unit) {
        withContext(Dispatchers.Default) {
            // Progress is time-based, not tied to the request: 26 steps (0, 4, …, 100), one per
            // second, so 100 is reached after about 26 s.
            for (progress in 0..100 step 4) {
                delay(1000) // Simulate progress in chunks
                progressCallback(progress)
            }
        }
    }

    suspend fun getImageEnhancer(
        authorization: String,
        imageKey: String,
        imgSize: String,
        imgStream: ImagePart,
        duration: Float,
        url: RequestValue,
        progressCallback: (Int) -> Unit
    ): EnhancedImage? {
        val apiService: ImageEnhancerService = ApiClient.instance.value.create()
        // Launched in its own scope, not as a child of this coroutine, so it must be cancelled on
        // every exit path or it keeps calling progressCallback.
        val progressJob = CoroutineScope(Dispatchers.Default).launch {
            simulateProgress(progressCallback)
        }

        return try {
            val response = withContext(Dispatchers.IO) {
                apiService.enhanceImage(authorization, url, duration, imageKey, imgStream)
            }

            progressJob.cancel()

            response
        } catch (e: Exception) {
            progressJob.cancel()
            Log.e("error_test", "enhanceImage: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Unlike getImageEnhancer, failures propagate to the caller and no progress is reported.
     */
    suspend fun getImageEnhancerViaQwenApi(
        stream: ImagePart,
        url: RequestValue,
        scale: RequestValue,
        duration: RequestValue
    ): Any? {
        val key = "Bearer YOUR_QWEN_API_KEY"
        val response = withContext(Dispatchers.IO) {
            val apiService: ImageEnhancerService = ApiClient.instance.value.create()
            apiService.enhanceImageViaQwen(key, stream, url, scale, duration)
        }
        return response
    }
}
