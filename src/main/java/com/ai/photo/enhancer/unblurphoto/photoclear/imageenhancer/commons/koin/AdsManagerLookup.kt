/*
 * Supplies DIComponent's interstitialAdsManager lazily: Koin is asked once, at the property's
 * first read, and lazy keeps the result.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import ads.AdsManager

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class AdsManagerLookup(
    private val koinComponent: KoinComponent
) : () -> AdsManager {

    /**
     * Matches only the unqualified AdsManager; the qualified one is resolved by
     * QualifiedAdsManagerLookup.
     */
    override fun invoke(): AdsManager {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AdsManager::class, null)
    }
}
