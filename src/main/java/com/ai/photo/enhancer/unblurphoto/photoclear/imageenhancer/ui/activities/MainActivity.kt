/*
 * Inflates the layout named by layoutId, then builds a NavHostFragment in R.id.navHostFragment
 * whose graph starts at startDestination; subclasses change only those two values. Before that,
 * attachBaseContext applies the language saved by the language screen.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import preferences.AppPreferences
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import unnamed.BindingBase
import unnamed.BindingMappers
import java.util.Locale

/**
 * Hosts the app's navigation graph from the home screen on. ActivityEntrance hosts the same graph
 * from the splash screen, so the screens that ask their host for the MainActivity work in both.
 */
open class MainActivity : AppCompatActivity() {
    lateinit var binding: BindingBase

    protected open val layoutId: Int = R.layout.activity_main
    protected open val startDestination: Int = R.id.fragmentHome

    /** The screens read their strings in the language stored under languageKey, once one was picked. */
    override fun attachBaseContext(newBase: Context) {
        val prefs = AppPreferences(newBase)
        // With no saved code, the system locale is kept. Otherwise a copy of the configuration
        // gets the new locale, which leaves the incoming context's configuration untouched.
        val code = prefs.sharedPreferences.getString(prefs.languageKey, null)
        if (code == null) {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingMappers.mapper.getDataBinder(layoutId, layoutInflater.inflate(layoutId, null, false))
        setContentView(binding.root)
        // On recreation the fragment manager restores the nav host and its back stack. Replacing
        // it here would start the user over at the start destination.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.navHostFragment, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            // This relies on the synchronous commitNow above, since the controller is available
            // only once the fragment is attached.
            val navController = navHost.navController
            navController.graph = navController.navInflater.inflate(R.xml.nav_graph)
                .apply { startDestination = this@MainActivity.startDestination }
        }
    }
}
