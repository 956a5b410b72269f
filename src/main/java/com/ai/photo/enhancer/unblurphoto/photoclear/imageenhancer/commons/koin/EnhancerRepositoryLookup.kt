/*
 * Turns a KoinComponent into a () -> EnhancerRepository function. Every invoke asks the Koin root
 * scope again with a null qualifier, so callers can hold the function before the definition is
 * registered.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import enhancer.EnhancerRepository

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class EnhancerRepositoryLookup(
    private val koinComponent: KoinComponent
) : () -> EnhancerRepository {

    /**
     * The lookup happens at call time, so EnhancerRepository must already be registered in the
     * root scope.
     */
    override fun invoke(): EnhancerRepository {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(EnhancerRepository::class, null)
    }
}
