package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.AlreadyPurchased
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseSuccess
import unnamed.PremiumFeaturesBinding
import unnamed.UserProfile
import unnamed.PostPurchaseFragment
import unnamed.attachClick

class FragmentSplashPremium :
    BaseFragment<PremiumFeaturesBinding>(R.layout.fragment_scroll_splash_premium) {

    var userProfile: UserProfile? = null

    fun showPremiumAd() {
        if (viewModel.adManager().isInterstitialAvailable()) {
            // Moves on only from the interstitial's callback; with no ad available it moves on at
            // once.
            viewModel.adManager().showInterstitial(activity, AdIdentifier.INTER_PREMIUM_CLOSE) {
                proceedToNextScreen()
            }
        } else proceedToNextScreen()
    }

    override fun onViewReady() {}

    override fun onViewCreatedEveryTime() {}

    override fun onFirstViewCreated() {
        // The close button is made visible only 3000 ms after the first view creation.
        postDelayedFragmentRun(3000L) {
            binding.btnClose.visibility = View.VISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.billing().m.collect { purchased ->
                    if (purchased == true) {
                        viewModel.prefs().setPremiumUser(true)
                        // Stops this collection once the first true value has been stored.
                        cancel()
                    }
                }
            }
        }

        val purchaseBtn = binding.btnPurchase
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            purchaseBtn,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f)
        ).apply {
            duration = 1000
            // Scales up to 1.1 over 1000 ms, then back, so one pulse takes 2000 ms and never
            // stops.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()

        // Clicks do nothing while the fragment has no activity.
        purchaseBtn.attachClick { activity?.let { makePlanPurchased(it) } }
        binding.weeklyPriceText.attachClick { activity?.let { makePlanPurchased(it) } }
        binding.btnClose.attachClick { showPremiumAd() }
    }

    fun proceedToNextScreen() {
        viewModel.prefs().setPremiumScreenShown()
        runUiAction { viewModel.nativeAdController().destroyAd() }
    }

    private fun makePlanPurchased(activity: FragmentActivity) {
        lifecycleScope.launch {
            val billing = viewModel.billing()
            // A blank link is sent as no link at all
            val link = userProfile?.let { profile -> profile.referralLink.takeUnless { it.isBlank() } }
            // The link is also null when no profile is set.
            val result = billing.h.value.e(activity, "standard_product_weekly", "standard-plan-weekly", link)
            val message = when (result) {
                is PurchaseSuccess -> "Transaction completed successfully"
                is AlreadyPurchased -> resString(R.string.you_are_already_a_pro_member)
                is PurchaseCancelled -> resString(R.string.cancel)
                is PurchaseError -> result.message
            }
            showToast(message)
            // Cancellation and errors only show the toast; the user stays on this screen.
            if (result is PurchaseSuccess || result is AlreadyPurchased) {
                viewModel.prefs().setPremiumUser(true)
                navigateTo(R.id.fragmentSplashPremium, PostPurchaseFragment())
            }
        }
    }

    companion object {
        // Runs only once per flag: releases the native ad, then moves on via the close interstitial.
        @JvmStatic
        fun finishAdThenProceed(premium: FragmentSplashPremium, done: Ref.BooleanRef) {
            if (done.element) return
            done.element = true
            // A failure here is swallowed so the interstitial and navigation still run.
            try { premium.viewModel.nativeAdController().destroyAd() } catch (_: Exception) {}
            premium.showPremiumAd()
        }
    }
}
