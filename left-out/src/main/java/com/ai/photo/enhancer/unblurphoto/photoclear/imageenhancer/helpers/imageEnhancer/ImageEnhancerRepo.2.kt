package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.text.Regex
import unnamed.c42
import unnamed.cv2
import unnamed.d42
import unnamed.ex2
import unnamed.f34
import unnamed.f61
import unnamed.fx2
import unnamed.k91
import unnamed.r81
import unnamed.yf1
import unnamed.ze1
import unnamed.zw2

class ImageEnhancerRepo {
    suspend fun getImageEnhancer(token : String, styleName : String, module : String, file : c42,version:Float,scaleValue:cv2, progressCallback : k91) : Any{
        // Modules handled by the Qwen API take a separate path, so styleName, version and
        // scaleValue are not used for them.
        if (NewApiDataSource.usesQwenApi(module)) {
            return getImageEnhancerViaQwenApi(token, module, file, progressCallback)
        }
        // Enhance and Improve share a host, and any unrecognised module also falls back to the
        // enhancer host.
        val baseUrl = when{
            module.equals("Enhance") || module.equals("Improve") -> "https://photo-enhancer.example/"
            module.equals("Restore") -> "https://photo-restore.example/"
            module.equals("ColorPop") -> "https://photo-colorpop.example/prod/"
            else -> "https://photo-enhancer.example/"
        }
        val apiService = yf1.a(baseUrl).b() as ze1
        Log.w("BASEURL", "ImageEnhancerRepo::url: $baseUrl/${styleName} ")
        Log.w("BASEURL", "ImageEnhancerRepo::Token: *** ::version: ${version}")
        try {
            // Simulate progress in a coroutine
            CoroutineScope(Dispatchers.Main).launch {
                simulateProgress(progressCallback)
            }

            val apiJob = CoroutineScope(Dispatchers.IO).async {
                fetchEnhancedImage(apiService,token,scaleValue,version, styleName,file)
            }

            val response:zw2 = apiJob.await()
            Log.d("BASEURL", "Response: $response")
            Log.d("BASEURL", "Response Body: ${response.b}")
            return fx2(response.b)
        } catch (e: Exception) {
            return ex2("Error: ${e.message}")
        }
    }

    suspend fun getImageEnhancerViaQwenApi(token:String, module:String, file:c42, progressCallback: f61): Any {
        // An unmapped module returns an error before any request is built.
        val prompt = NewApiDataSource.resolvePrompt(module)
            ?: return ex2("Unsupported Qwen module: $module")

        // Fall back to the default token when none is given
        val authToken = if (token.isBlank()) "bearer API_TOKEN_PLACEHOLDER" else token
        // The filename must be quoted: filename="cat.png" gives cat.png, while an absent value or
        // an unquoted name gives image.jpeg.
        val filePart = file.a.a("Content-Disposition")
            ?.let { Regex("filename=\"([^\"]+)\"").find(it)?.groupValues?.getOrNull(1) }
            ?: "image.jpeg"

        val fileRequestBody = file.b
        val multipartFile = r81.m("image1", filePart, fileRequestBody)
        val mimeType = d42.g

        val promptBody = f34.j(prompt, mimeType)
        val appName = f34.j("com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer", mimeType)
        val appVersion = f34.j("1.0", mimeType)

        Log.w("BASEURL", "ImageEnhancerRepo::Qwen url: ${NewApiDataSource.resolveGenerateUrl()}")
        Log.w("BASEURL", "ImageEnhancerRepo::Qwen module: $module prompt length: ${prompt.length}")

        return try {
            // Progress runs in its own main-thread scope, and its pacing does not depend on when
            // the request completes.
            CoroutineScope(Dispatchers.Main).launch {
                simulateProgress(progressCallback)
            }

            val apiJob = CoroutineScope(Dispatchers.IO).async {
                fetchQwenEnhancedImage(authToken, multipartFile, promptBody, appName, appVersion)
            }
            val response = apiJob.await()

            Log.d("BASEURL", "Qwen Response: $response")
            Log.d("BASEURL", "Qwen Response Body: ${response.b}")
            fx2(response.b)
        } catch (e: Exception) {
            ex2("Error: ${e.message}")
        }
    }
}
