/*
 * Runs when the fetch task ends, whether it succeeded or not, and fans the outcome out: the switch
 * is stored first because the preference copy takes it, and the live data and the callback receive
 * the same success flag.
 */
package t

import com.bumptech.glide.EntranceState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.get
import org.koin.core.context.GlobalContext
import remoteconfig.RemoteConfigViewModel
import unnamed.ConfigPrefsAction

/**
 * The end of the splash's Remote Config fetch (kind 10): the splash-paywall switch "splashPremium" goes
 * to EntranceState.splashPremiumSwitch, the ad switches in force are copied into the preferences (ConfigPrefsAction mode 1), the
 * view model's configLiveData gets the outcome, and [callback] is told whether the fetch completed.
 */
class RemoteConfigFetchListener(
    private val kind: Int,
    private val viewModel: RemoteConfigViewModel,
    private val callback: (Any?) -> Unit,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // The switch is read even after a failed fetch, so it then reflects whatever values the
        // config already holds; the Long is narrowed to Int.
        EntranceState.splashPremiumSwitch = viewModel.remoteConfig["splashPremium"].asLong().toInt()
        ConfigPrefsAction.copyToPreferences(GlobalContext.get().get(), EntranceState.splashPremiumSwitch) { viewModel.remoteConfig[it].asLong() }
        viewModel.configLiveData.value = task.isSuccessful
        callback(task.isSuccessful)
    }
}
