/*
 * Supplies DIComponent's adsRepository, which is looked up in the root scope at the first read of
 * that lazy property and kept afterwards.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import ads.AdsRepository

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class AdsRepositoryLookup(
    private val koinComponent: KoinComponent
) : () -> AdsRepository {

    /**
     * Resolves only the unqualified AdsRepository definition; Koin throws if it is missing when
     * this runs.
     */
    override fun invoke(): AdsRepository {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AdsRepository::class, null)
    }
}
