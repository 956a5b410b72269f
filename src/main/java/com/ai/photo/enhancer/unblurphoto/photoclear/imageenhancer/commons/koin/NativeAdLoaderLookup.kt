/*
 * Provides NativeAdLoader on demand as a () -> NativeAdLoader: each invoke goes through
 * koinComponent to its Koin instance and asks the root scope for the unqualified definition.
 * Nothing is cached here.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class NativeAdLoaderLookup(
    private val koinComponent: KoinComponent
) : () -> NativeAdLoader {

    /**
     * Uses the root scope, not a scope of koinComponent, so scoped NativeAdLoader definitions are not
     * seen here.
     */
    override fun invoke(): NativeAdLoader {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(NativeAdLoader::class, null)
    }
}
