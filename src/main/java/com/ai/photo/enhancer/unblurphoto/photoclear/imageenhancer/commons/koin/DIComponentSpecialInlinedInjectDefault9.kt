package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import ads.AdsManager

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class DIComponentSpecialInlinedInjectDefault9(
    private val _koinScope: KoinComponent
) : () -> AdsManager {

    /**
     * Matches only the unqualified AdsManager; the qualified one is resolved by
     * DIComponentSpecialInlinedInjectDefault10.
     */
    override fun invoke(): AdsManager {
        return _koinScope.getKoin().scopeRegistry.rootScope.get(AdsManager::class, null)
    }
}
