/*
 * Adapts a KoinComponent into a no-argument function that fetches the unqualified EditorRepository
 * from the root scope each time it is invoked, so resolution waits until first use.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import editor.EditorRepository

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class EditorRepositoryLookup(
    private val koinComponent: KoinComponent
) : () -> EditorRepository {

    /**
     * Koin throws if no unqualified EditorRepository is registered in the root scope at call time.
     */
    override fun invoke(): EditorRepository {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(EditorRepository::class, null)
    }
}
