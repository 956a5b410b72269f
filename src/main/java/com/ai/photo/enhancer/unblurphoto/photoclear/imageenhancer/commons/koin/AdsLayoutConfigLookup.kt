/*
 * Gives DIComponent a deferred source of AdsLayoutConfig. Used as a lazy initializer, it searches
 * the root scope at the property's first read, not when DIComponent is built.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsLayoutConfig

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class AdsLayoutConfigLookup(
    private val koinComponent: KoinComponent
) : () -> AdsLayoutConfig {

    /**
     * The null qualifier matches only the unqualified AdsLayoutConfig definition, and Koin throws
     * if none is registered.
     */
    override fun invoke(): AdsLayoutConfig {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AdsLayoutConfig::class, null)
    }
}
