/*
 * Gives callers a () -> GalleryRepository that defers the Koin lookup: nothing is resolved at
 * construction, and each call reads the root scope of the container that koinComponent belongs to.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import gallery.GalleryRepository

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class GalleryRepositoryLookup(
    private val koinComponent: KoinComponent
) : () -> GalleryRepository {

    /**
     * Matches only the unqualified GalleryRepository definition; Koin throws if none is registered
     * when called.
     */
    override fun invoke(): GalleryRepository {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(GalleryRepository::class, null)
    }
}
