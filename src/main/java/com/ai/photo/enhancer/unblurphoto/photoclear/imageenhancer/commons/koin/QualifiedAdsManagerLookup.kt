/*
 * Resolves AdsManager from the Koin root scope under a fixed string qualifier. It is packaged as a
 * () -> AdsManager, so the lookup happens on each invoke rather than at construction.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import ads.AdsManager

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

// Resolves the qualified dependency from the Koin root scope.
class QualifiedAdsManagerLookup(
    private val koinComponent: KoinComponent,
    qualifier: StringQualifier
) : () -> AdsManager {
    /**
     * Widened to Qualifier, the type that the root scope's get accepts.
     */
    private val qualifier: Qualifier = qualifier

    /**
     * Looks up AdsManager under the given qualifier, which is a separate lookup from the
     * unqualified one in AdsManagerLookup.
     */
    override fun invoke(): AdsManager {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AdsManager::class, this.qualifier)
    }
}
