/*
 * Wraps the Koin root-scope lookup of ImageEnhancerHelper in a function object. Code that takes a
 * () -> ImageEnhancerHelper can be handed this instead of a resolved instance and fetch the helper
 * only when it needs it.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerHelper

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class ImageEnhancerHelperLookup(
    private val koinComponent: KoinComponent
) : () -> ImageEnhancerHelper {

    /**
     * Each invoke repeats the lookup; the instance returned depends on whether ImageEnhancerHelper
     * is declared single or factory.
     */
    override fun invoke(): ImageEnhancerHelper {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(ImageEnhancerHelper::class, null)
    }
}
