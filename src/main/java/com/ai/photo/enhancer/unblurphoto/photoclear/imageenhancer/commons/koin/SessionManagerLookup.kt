/*
 * Lets callers fetch SessionManager lazily: the function object keeps only koinComponent and asks
 * its Koin root scope for the unqualified SessionManager at each invoke.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin

import org.koin.core.component.KoinComponent

import session.SessionManager

// Resolves the dependency from the Koin root scope.
class SessionManagerLookup(
    private val koinComponent: KoinComponent
) : () -> SessionManager {

    /**
     * Goes to the root scope directly, so SessionManager definitions in other scopes are ignored.
     */
    override fun invoke(): SessionManager {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(SessionManager::class, null)
    }
}
