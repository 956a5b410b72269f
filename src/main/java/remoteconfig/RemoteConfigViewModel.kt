/*
 * Holder of the Firebase Remote Config singleton and of a LiveData for fetch outcomes; it starts
 * no fetch itself, and the LiveData holds no value until one is posted.
 */
package remoteconfig

import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote Config and its values for the app. [configLiveData] gets the outcome of each fetch (true when
 * it completed), so a screen that shows remote values can wait for them.
 */
class RemoteConfigViewModel {
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @JvmField
    val configLiveData = MutableLiveData<Boolean>()
}
