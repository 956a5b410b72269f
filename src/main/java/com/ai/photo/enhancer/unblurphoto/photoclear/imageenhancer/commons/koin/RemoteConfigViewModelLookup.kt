/*
 * Supplies RemoteConfigViewModel through a () -> RemoteConfigViewModel that queries the Koin root
 * scope with no qualifier on every call. Whether callers share one instance depends on how it is
 * declared.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import org.koin.core.component.KoinComponent

import remoteconfig.RemoteConfigViewModel

// Resolves the dependency from the Koin root scope.
class RemoteConfigViewModelLookup(
    private val koinComponent: KoinComponent
) : () -> RemoteConfigViewModel {

    /**
     * RemoteConfigViewModel comes from the root scope as a plain dependency, with no lifecycle
     * owner involved.
     */
    override fun invoke(): RemoteConfigViewModel {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(RemoteConfigViewModel::class, null)
    }
}
