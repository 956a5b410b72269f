/*
 * Supplies DIComponent's appPreferences from the root scope. Through lazy, the lookup runs at the
 * property's first read, not when DIComponent is built.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import org.koin.core.component.KoinComponent

import preferences.AppPreferences

// Resolves the dependency from the Koin root scope.
class AppPreferencesLookup(
    private val koinComponent: KoinComponent
) : () -> AppPreferences {

    /**
     * Resolves on each call rather than at construction, so AppPreferences only needs to be
     * registered once invoke runs.
     */
    override fun invoke(): AppPreferences {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null)
    }
}
