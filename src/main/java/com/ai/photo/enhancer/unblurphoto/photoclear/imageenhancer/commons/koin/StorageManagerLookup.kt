/*
 * Defers resolving StorageManager until it is invoked, exposing the Koin root-scope lookup as a ()
 * -> StorageManager built from any KoinComponent. No instance is held between calls.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import org.koin.core.component.KoinComponent

import storage.StorageManager

// Resolves the dependency from the Koin root scope.
class StorageManagerLookup(
    private val koinComponent: KoinComponent
) : () -> StorageManager {

    /**
     * The lookup runs only when invoked, so StorageManager must be registered before the first
     * call.
     */
    override fun invoke(): StorageManager {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(StorageManager::class, null)
    }
}
