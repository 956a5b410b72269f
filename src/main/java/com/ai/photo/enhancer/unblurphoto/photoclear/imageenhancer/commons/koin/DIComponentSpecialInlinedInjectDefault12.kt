package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class DIComponentSpecialInlinedInjectDefault12(
    private val _koinScope: KoinComponent
) : () -> NativeAdLoader {

    /**
     * Uses the root scope, not a scope of _koinScope, so scoped NativeAdLoader definitions are not
     * seen here.
     */
    override fun invoke(): NativeAdLoader {
        return _koinScope.getKoin().scopeRegistry.rootScope.get(NativeAdLoader::class, null)
    }
}
