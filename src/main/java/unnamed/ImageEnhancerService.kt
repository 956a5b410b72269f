package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The enhancement server's API: the image goes up as multipart/form-data and the answer's body is
 * the processed image.
 */
interface ImageEnhancerService {
    /** Posts the image to the tool [imageKey] (AI_Enhancer, restore_old_photos, ...) under the base URL. */
    @Multipart
    @POST("{tool}")
    suspend fun enhanceImage(
        @Header("Authorization") authorization: String,
        @Part("package_name") url: RequestBody,
        @Part("version") duration: Float,
        @Path("tool") imageKey: String,
        @Part imgStream: MultipartBody.Part,
    ): Response<ResponseBody>

    /** Posts the image and its prompt to the generate path of the Qwen API. */
    @Multipart
    @POST("generate")
    suspend fun enhanceImageViaQwen(
        @Header("Authorization") authorization: String,
        @Part image: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody,
        @Part("app_name") appName: RequestBody,
        @Part("app_version") appVersion: RequestBody,
    ): Response<ResponseBody>
}
