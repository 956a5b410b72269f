/*
 * Sets a minimum fetch interval of 3600 seconds, so fetches within an hour of the last one are
 * served from the cache.
 */
package u6

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The splash's Remote Config settings (kind 0): fetch at most once an hour. */
class RemoteConfigSettingsFactory(private val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }
}
