/*
 * Sets up the process when it starts: first Firebase, then a fresh Koin container with the context
 * and every app module, then the app-open ad manager. AdManager is fetched from Koin, so Koin must
 * be started before that line. stopKoin first clears any container left over, because startKoin
 * throws if one is already running.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer

import android.app.Application
import android.content.Context
import ads.AdManager
import com.google.firebase.FirebaseApp
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.AppModules

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase's own start-up provider does not run under Robolectric, so the app starts Firebase itself.
        FirebaseApp.initializeApp(this)
        // The Android context is declared first, then the app's modules (as the Koin start case of
        // MultiCaseCallback does).
        stopKoin()
        startKoin {
            modules(module { single<Context> { this@ApplicationClass }; single<Application> { this@ApplicationClass } })
            modules(AppModules.all)
        }
        // The app-open ad shows each time the app comes back to the foreground.
        GlobalContext.get().get<AdManager>().register(this)
    }
}
