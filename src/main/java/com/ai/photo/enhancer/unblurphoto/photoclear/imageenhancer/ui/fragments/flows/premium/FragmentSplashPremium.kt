/*
 * Shows a premium offer screen that starts a weekly plan purchase and lets the user close it after
 * a delay. When the view is first created, it starts collecting billing flows, pulses the purchase
 * button and sets up debounced click handlers. A successful or already-owned purchase marks the
 * user premium and navigates to the post-purchase screen. Closing shows the close interstitial if
 * one is loaded and then hands control to ActivityEntrance. In both cases the app preferences
 * record what happened.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.AlreadyPurchased
import unnamed.DebouncedClickListener
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseSuccess
import unnamed.PremiumFeaturesBinding
import unnamed.UserProfile
import unnamed.PostPurchaseDirections
import unnamed.StateFlowCollector

class FragmentSplashPremium :
    BaseFragment<PremiumFeaturesBinding>(R.layout.fragment_scroll_splash_premium) {

    /**
     * Read only when purchasing: a non-blank referral link is passed with the plan, and a null
     * profile sends no link.
     */
    var userProfile: UserProfile? = null

    /**
     * Either way the screen is left; when the interstitial is loaded, moving on waits for the ad's
     * completion callback instead of happening at once.
     */
    fun showPremiumAd() {
        if (diComponent.interstitialAdsManager.isLoaded()) {
            diComponent.interstitialAdsManager.show(activity, AdIdentifier.INTER_PREMIUM_CLOSE) {
                proceedToNextScreen()
            }
        } else proceedToNextScreen()
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        // Shows the close button 3000 ms after first view creation; until then it keeps the
        // visibility set by the layout.
        FragmentGeneral.postDelayedFragmentRun(this, 3000L) {
            binding.btnClose.visibility = View.VISIBLE
        }

        // The plan's price and trial come from the billing library's products.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so this collection ends with the view.
            diComponent.billingManager.products.collect(StateFlowCollector(this@FragmentSplashPremium, this, 6))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view reaches STARTED. A true value saves
                // premium status and cancel() stops this collection, while null and false are
                // ignored.
                diComponent.billingManager.m.collect { purchased ->
                    if (purchased == true) {
                        diComponent.appPreferences.setPremium(true)
                        cancel()
                    }
                }
            }
        }

        val purchaseBtn = binding.btnPurchase
        // Each property gets a single target value, so both axes animate together from the current
        // scale toward 1.1.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            purchaseBtn,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f)
        ).apply {
            duration = 1000
            // Scales up to 1.1 over 1000 ms, then back, so one pulse takes 2000 ms until the screen
            // is destroyed.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()
        // The view outlives onDestroyView (the base keeps it), so the pulse stops when the screen is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) animator.cancel() })

        // The button and the weekly price text start the same purchase; when the fragment is
        // detached, activity is null and the tap does nothing.
        purchaseBtn.setOnClickListener(DebouncedClickListener(500L) { activity?.let { makePlanPurchased(it) } })
        binding.weeklyPriceText.setOnClickListener(DebouncedClickListener(500L) { activity?.let { makePlanPurchased(it) } })
        binding.btnClose.setOnClickListener(DebouncedClickListener(500L) { showPremiumAd() })
    }

    /**
     * The shown flag is written at once. Ad cleanup and the handoff run inside launchWhenCreated,
     * and the handoff is skipped if the host activity is not ActivityEntrance.
     */
    fun proceedToNextScreen() {
        diComponent.appPreferences.setPremiumScreenShown()
        launchWhenCreated {
            diComponent.nativeAdLoader.clear()
            (activity as? ActivityEntrance)?.continueToApp()
        }
    }

    private fun makePlanPurchased(activity: FragmentActivity) {
        // Uses the fragment's lifecycleScope, not the view's, so this coroutine keeps running
        // while the fragment exists even after its view is gone.
        lifecycleScope.launch {
            val billing = diComponent.billingManager
            // A blank link is sent as no link at all
            val link = userProfile?.let { profile -> profile.referralLink.takeUnless { it.isBlank() } }
            val result = billing.h.value.e(activity, "standard_product_weekly", "standard-plan-weekly", link)
            // The when has no else branch, so it must cover every result type; for example,
            // PurchaseCancelled shows the cancel string.
            val message = when (result) {
                is PurchaseSuccess -> "Transaction completed successfully"
                is AlreadyPurchased -> getStringSafe(R.string.you_are_already_a_pro_member)
                is PurchaseCancelled -> getStringSafe(R.string.cancel)
                is PurchaseError -> result.message
            }
            showToast(message)
            // Cancelled and error results only show the toast and leave the user on this screen.
            if (result is PurchaseSuccess || result is AlreadyPurchased) {
                diComponent.appPreferences.setPremium(true)
                navigateWithResult(R.id.fragmentSplashPremium, PostPurchaseDirections())
            }
        }
    }

    companion object {
        // Runs only once per flag: releases the native ad, then moves on via the close interstitial.
        @JvmStatic
        fun finishAdThenProceed(premium: FragmentSplashPremium, done: Ref.BooleanRef) {
            if (done.element) return
            done.element = true
            // A failure while clearing the native ad is ignored, so the close flow still goes on.
            try { premium.diComponent.nativeAdLoader.clear() } catch (_: Exception) {}
            premium.showPremiumAd()
        }
    }
}
