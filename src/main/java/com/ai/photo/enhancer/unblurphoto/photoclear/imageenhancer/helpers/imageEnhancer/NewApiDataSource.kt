/*
 * Decides per module whether a request goes to the generate API and with which prompt. Both
 * lookups read the same prompts map, which is empty, so usesQwenApi is false and resolvePrompt
 * returns null for every module.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer

/**
 * The modules that go to the Qwen generate API instead of the tool servers, with the prompt each
 * one sends. None of the app's tools is listed: they all have a tool server.
 */
object NewApiDataSource {
    private val prompts: Map<String, String> = emptyMap()

    fun usesQwenApi(module: String): Boolean = prompts.containsKey(module)

    fun resolvePrompt(module: String): String? = prompts[module]

    /** The base URL of the Qwen API; the image is posted to its "generate" path. */
    fun resolveGenerateUrl(): String = "https://photo-generate.example/"
}
