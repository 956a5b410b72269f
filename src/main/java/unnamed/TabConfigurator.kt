/*
 * Does nothing per tab, so every tab keeps the blank state TabLayoutMediator gives it and only
 * marks a page position.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab set-up of the pagers' dot indicators (kind 21): the tabs carry no text or icon. */
class TabConfigurator(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
