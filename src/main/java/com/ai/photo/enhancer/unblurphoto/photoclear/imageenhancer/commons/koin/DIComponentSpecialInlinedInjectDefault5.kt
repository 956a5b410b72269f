package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerHelper

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class DIComponentSpecialInlinedInjectDefault5(
    private val _koinScope: KoinComponent
) : () -> ImageEnhancerHelper {

    /**
     * Each invoke repeats the lookup; the instance returned depends on whether ImageEnhancerHelper
     * is declared single or factory.
     */
    override fun invoke(): ImageEnhancerHelper {
        return _koinScope.getKoin().scopeRegistry.rootScope.get(ImageEnhancerHelper::class, null)
    }
}
