/*
 * Builds one Retrofit per base URL, all sharing a lazily built OkHttp client and a Gson converter;
 * instance lazily builds the default one, and forBaseUrl makes a fresh one for any other base.
 * serverUrl runs before building and may swap the host.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/**
 * Builds the Retrofit client of the enhancement server for one base URL. The setting
 * [SERVER_SETTING] (a system property, e.g. http://127.0.0.1:8080) points every base URL at that
 * server instead, keeping the base URL's path.
 */
class ApiClient private constructor(baseUrl: String) {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrl))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The reified create picks the service interface from the return type.
     */
    fun createService(): ImageEnhancerService = retrofit.create()

    companion object {
        const val SERVER_SETTING = "enhancer.server"

        // The answer may take as long as the simulated progress (about 26 s). A call still running
        // after 30 s fails with the message "timeout", which the enhancer answers with its retry
        // dialog; reads keep no timeout of their own, as the socket's would race it and fail with
        // "Read timed out" instead.
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }

        @JvmStatic
        val instance: Lazy<Retrofit> = lazy { ApiClient("https://photo-enhancer.example/").retrofit }

        @JvmStatic
        fun forBaseUrl(baseUrl: String): ApiClient = ApiClient(baseUrl)

        private fun serverUrl(baseUrl: String): String {
            // A missing or blank property leaves the base URL unchanged.
            val server = System.getProperty(SERVER_SETTING)?.takeIf { it.isNotBlank() } ?: return baseUrl
            // The server's scheme, host and port are kept and the base URL's encoded path replaces
            // its own, so a base path /api/ stays /api/; a malformed property value makes
            // toHttpUrl throw.
            return server.toHttpUrl().newBuilder().encodedPath(baseUrl.toHttpUrl().encodedPath).build().toString()
        }
    }
}
