/*
 * Sends a photo to an enhancement server through Retrofit services built by ApiClient, and reports
 * a simulated progress percentage while the request runs. getImageEnhancer and both render paths
 * start progress in a separate coroutine scope, run the HTTP call on Dispatchers.IO, and cancel
 * the progress job once the call returns or throws, so the callback stops at whatever step it had
 * reached. getImageEnhancerResult sends modules that NewApiDataSource marks for the Qwen API to
 * the prompt-based overload, and sends all others to a host chosen by module name. Results come
 * back as a raw Response, as null, or as a RenderSuccess or RenderError value.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.Regex
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.create

import unnamed.ApiClient
import unnamed.ImageEnhancerService
import unnamed.RenderError
import unnamed.RenderSuccess

class ImageEnhancerRepo {

    /**
     * Emits 0, 4, 8 … 100, each after a one-second delay, which is 26 callbacks over about 26
     * seconds at a fixed pace unrelated to real upload progress. Because of withContext, the
     * callback always runs on a Dispatchers.Default thread, whatever the caller's dispatcher.
     */
    suspend fun simulateProgress(progressCallback: (Int) -> Unit) {
        withContext(Dispatchers.Default) {
            for (progress in 0..100 step 4) {
                delay(1000) // Simulate progress in chunks
                progressCallback(progress)
            }
        }
    }

    /**
     * Returns the raw Retrofit Response, non-2xx replies included, or null when the call throws;
     * the exception itself is only logged.
     */
    suspend fun getImageEnhancer(
        authorization: String,
        imageKey: String,
        imgSize: String,
        imgStream: MultipartBody.Part,
        duration: Float,
        url: RequestBody,
        progressCallback: (Int) -> Unit
    ): Response<ResponseBody>? {
        val apiService: ImageEnhancerService = ApiClient.instance.value.create()
        // The job runs in a standalone scope, so it stops only through the cancel calls in the
        // success and failure branches below.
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
     * Sends the four given parts with a fixed bearer key on the default ApiClient instance and
     * returns the result unchanged; it has no progress reporting or catch, so failures reach the
     * caller.
     */
    suspend fun getImageEnhancerViaQwenApi(
        stream: MultipartBody.Part,
        url: RequestBody,
        scale: RequestBody,
        duration: RequestBody
    ): Any? {
        val key = "Bearer YOUR_QWEN_API_KEY"
        val response = withContext(Dispatchers.IO) {
            val apiService: ImageEnhancerService = ApiClient.instance.value.create()
            apiService.enhanceImageViaQwen(key, stream, url, scale, duration)
        }
        return response
    }

    suspend fun getImageEnhancerResult(token : String, styleName : String, module : String, file : MultipartBody.Part,version:Float,packageNamePart:RequestBody, progressCallback : (Int) -> Unit) : Any{
        // Modules handled by the Qwen API take a separate path, so styleName, version and
        // packageNamePart are not used for them.
        if (NewApiDataSource.usesQwenApi(module)) {
            return getImageEnhancerViaQwenApi(token, module, file, progressCallback)
        }
        // Matching is exact and case-sensitive: "Enhance" and "Improve" share the first host,
        // "Restore" and "ColorPop" get their own hosts, and any other name, even "enhance" in
        // lower case, falls back to the first host.
        val baseUrl = when{
            module.equals("Enhance") || module.equals("Improve") -> "https://photo-enhancer.example/"
            module.equals("Restore") -> "https://photo-restore.example/"
            module.equals("ColorPop") -> "https://photo-colorpop.example/prod/"
            else -> "https://photo-enhancer.example/"
        }
        val apiService = ApiClient.forBaseUrl(baseUrl).createService()
        Log.w("BASEURL", "ImageEnhancerRepo::url: $baseUrl/${styleName} ")
        Log.w("BASEURL", "ImageEnhancerRepo::Token: *** ::version: ${version}")
        // Simulate progress in a coroutine; it is cancelled once the answer or the error is in.
        val progressJob = CoroutineScope(Dispatchers.Main).launch {
            simulateProgress(progressCallback)
        }
        try {
            // await rethrows any failure from fetchEnhancedImage at this point, and the catch
            // turns it into a RenderError that carries the exception message.
            val apiJob = CoroutineScope(Dispatchers.IO).async {
                fetchEnhancedImage(apiService,token,packageNamePart,version, styleName,file)
            }

            val response:Response<ResponseBody> = apiJob.await()
            Log.d("BASEURL", "Response: $response")
            Log.d("BASEURL", "Response Body: ${response.body()}")
            // The status code is not checked; Retrofit's body() is null for non-2xx replies, so an
            // HTTP error arrives as RenderSuccess(null).
            return RenderSuccess(response.body())
        } catch (e: Exception) {
            return RenderError("Error: ${e.message}")
        } finally {
            // Running the cancel in finally stops progress on success, on error and on
            // cancellation.
            progressJob.cancel()
        }
    }

    suspend fun getImageEnhancerViaQwenApi(token:String, module:String, file:MultipartBody.Part, progressCallback: (Int) -> Unit): Any {
        // A module with no prompt returns a RenderError before any request or progress starts.
        val prompt = NewApiDataSource.resolvePrompt(module)
            ?: return RenderError("Unsupported Qwen module: $module")

        // Fall back to the default token when none is given
        val authToken = if (token.isBlank()) "bearer API_TOKEN_PLACEHOLDER" else token
        // Keeps the caller's filename from the Content-Disposition header: for filename="cat.png"
        // the regex captures cat.png, and with no header or no quoted filename it uses image.jpeg.
        val filePart = file.headers?.get("Content-Disposition")
            ?.let { Regex("filename=\"([^\"]+)\"").find(it)?.groupValues?.getOrNull(1) }
            ?: "image.jpeg"

        val fileRequestBody = file.body
        // The original body is wrapped again under the form field image1, so the caller's own
        // field name is not sent.
        val multipartFile = MultipartBody.Part.createFormData("image1", filePart, fileRequestBody)
        val mimeType = MultipartBody.FORM

        val promptBody = prompt.toRequestBody(mimeType)
        val appName = "com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer".toRequestBody(mimeType)
        val appVersion = "1.0".toRequestBody(mimeType)

        Log.w("BASEURL", "ImageEnhancerRepo::Qwen url: ${NewApiDataSource.resolveGenerateUrl()}")
        Log.w("BASEURL", "ImageEnhancerRepo::Qwen module: $module prompt length: ${prompt.length}")

        // Progress runs in its own main-thread scope, and its pacing does not depend on when the
        // request completes; it is cancelled once the answer or the error is in.
        val progressJob = CoroutineScope(Dispatchers.Main).launch {
            simulateProgress(progressCallback)
        }
        return try {
            // This uses the same await-and-catch pattern as getImageEnhancerResult;
            // fetchQwenEnhancedImage builds a new service for the generate URL on each call.
            val apiJob = CoroutineScope(Dispatchers.IO).async {
                fetchQwenEnhancedImage(authToken, multipartFile, promptBody, appName, appVersion)
            }
            val response = apiJob.await()

            Log.d("BASEURL", "Qwen Response: $response")
            Log.d("BASEURL", "Qwen Response Body: ${response.body()}")
            RenderSuccess(response.body())
        } catch (e: Exception) {
            RenderError("Error: ${e.message}")
        } finally {
            progressJob.cancel()
        }
    }

    /** Posts the image to the tool [styleName] of the server behind [apiService]. */
    suspend fun fetchEnhancedImage(
        apiService: ImageEnhancerService,
        token: String,
        packageNamePart: RequestBody,
        version: Float,
        styleName: String,
        file: MultipartBody.Part,
    ): Response<ResponseBody> = apiService.enhanceImage(token, packageNamePart, version, styleName, file)

    /** Posts the image and its prompt to the Qwen generate API. */
    suspend fun fetchQwenEnhancedImage(
        authToken: String,
        file: MultipartBody.Part,
        prompt: RequestBody,
        appName: RequestBody,
        appVersion: RequestBody,
    ): Response<ResponseBody> =
        ApiClient.forBaseUrl(NewApiDataSource.resolveGenerateUrl()).createService()
            .enhanceImageViaQwen(authToken, file, prompt, appName, appVersion)
}
