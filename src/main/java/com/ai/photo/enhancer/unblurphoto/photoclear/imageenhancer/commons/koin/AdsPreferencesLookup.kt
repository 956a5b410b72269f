/*
 * Supplies DIComponent's adsPreferences. Because DIComponent wraps it in lazy, that property keeps
 * the first instance even if Koin would return a new one on each call.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsPreferences

import org.koin.core.component.KoinComponent

// Resolves the dependency from the Koin root scope.
class AdsPreferencesLookup(
    private val koinComponent: KoinComponent
) : () -> AdsPreferences {

    /**
     * Each call asks Koin again; whether the same AdsPreferences comes back depends on how it is
     * declared.
     */
    override fun invoke(): AdsPreferences {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(AdsPreferences::class, null)
    }
}
