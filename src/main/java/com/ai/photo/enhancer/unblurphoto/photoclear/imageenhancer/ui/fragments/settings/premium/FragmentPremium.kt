package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.premium

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import billing.PurchaseCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import insets.InsetsCallback
import kotlinx.coroutines.launch
import premium.FragmentPremiumArgs
import premium.LegalLinkSpan
import premium.PremiumCallback
import unnamed.DebouncedClickListener
import unnamed.FragmentPremiumBinding
import unnamed.StateFlowCollector
import unnamed.UserProfile
import v4.LiveDataObserver

/**
 * Paywall screen with weekly, monthly and yearly plan cards. selectedPlan uses the codes the card
 * listeners set: 0 monthly, 1 weekly, 2 yearly. It starts at 1, the weekly code.
 */
class FragmentPremium : BaseFragment<FragmentPremiumBinding>(R.layout.fragment_premium) {
    var yearlyPrice: String = "64.99$"
    var monthlyDiscountPrice: String = "6.99$"
    var trialPrice: String = "1"
    var weeklyDiscountPrice: String = "9.99$"
    var monthlyPrice: String = "12.99$"
    var weeklyPrice: String = "0.99$"
    var selectedPlan = 1

    /** The weekly plan the billing products offer, set by the price fill. */
    @JvmField
    var userProfile: UserProfile? = null

    val navArgs by navArgs<FragmentPremiumArgs>()

    override fun setUpViews() {
        // Bound to viewLifecycleOwner, so purchase-state updates stop when this view is destroyed
        // and resume for a recreated view without a duplicate observer.
        diComponent.billingManager.purchaseState.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                6,
                PremiumCallback(
                    this,
                    0
                )
            )
        )
        // Fills the weekly price and the trial texts from the store's products.
        viewLifecycleOwner.lifecycleScope.launch {
            diComponent.billingManager.products.collect(StateFlowCollector(this@FragmentPremium, 5))
        }

        // Closing goes through onBackPress, so it follows the same source-dependent navigation.
        binding.close.setOnClickListener(DebouncedClickListener(500L) {
            onBackPress()
        })
        binding.weeklyCL.setOnClickListener(DebouncedClickListener(500L) {
            selectedPlan = 1
            highlightSelectedPlan(
                binding.weeklyCL,
                listOf(
                    binding.monthlyCL,
                    binding.yearlyCL
                ),
                binding.weeklyTitleTV,
                listOf(
                    binding.monthlyTitleTV,
                    binding.yearlyTitleTV
                )
            )
        })
        binding.monthlyCL.setOnClickListener(DebouncedClickListener(500L) {
            selectedPlan = 0
            highlightSelectedPlan(binding.monthlyCL, listOf(binding.weeklyCL, binding.yearlyCL), binding.monthlyTitleTV, listOf(binding.weeklyTitleTV, binding.yearlyTitleTV))
        })
        binding.yearlyCL.setOnClickListener(DebouncedClickListener(500L) {
            selectedPlan = 2
            highlightSelectedPlan(binding.yearlyCL, listOf(binding.weeklyCL, binding.monthlyCL), binding.yearlyTitleTV, listOf(binding.weeklyTitleTV, binding.monthlyTitleTV))
        })

        binding.continueBTN.setOnClickListener(DebouncedClickListener(500L) {
            when (selectedPlan) {
                1 -> startPurchase(monthlyPrice, getString(R.string.sku_weekly))
            }

        })

        try {
            // Both span ranges come from indexOf on this same literal. If either phrase is edited
            // out, indexOf returns -1 and setSpan throws. The catch then leaves the layout's
            // original text in place.
            val strTermsPrivacy = SpannableString("Terms & Conditions   |   Privacy Policy").apply {
                setSpan(LegalLinkSpan(this@FragmentPremium,1), "Terms & Conditions   |   Privacy Policy".indexOf("Terms & Conditions"), "Terms & Conditions   |   Privacy Policy".indexOf("Terms & Conditions") + "Terms & Conditions".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(LegalLinkSpan(this@FragmentPremium,0), "Terms & Conditions   |   Privacy Policy".indexOf("Privacy Policy"), "Terms & Conditions   |   Privacy Policy".indexOf("Privacy Policy") + "Privacy Policy".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.termsPrivacyTV.apply {
                text = strTermsPrivacy
                // LinkMovementMethod routes taps on the text to the clickable spans in it. Without
                // it the text shows but taps do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            Log.e("TAG", "premiumClicks: ${e.message}")
        }

        // Runs after the layout has filled these views' text. A later plain setText would drop the
        // strike-through.
        strikeThroughMonthlyPrice()
        strikeThroughOfferText()
    }


    fun startPurchase(price: String, sku: String) {

        diComponent.billingManager.launchPurchase(
            activity,
            sku,
            price,
            PurchaseCallback(
                this,
                1
            )
        )


    }

    fun highlightSelectedPlan(
        selectedPlan: ConstraintLayout,
        unselectedPlans: List<View>,
        selectedTextView: MaterialTextView,
        unselectedTextViews: List<AppCompatTextView>
    ) {
        // The selected card's background changes before the context check, so a detached fragment
        // can end with the new background but old text colours.
        selectedPlan.background = ContextCompat.getDrawable(appContext, R.drawable.ic_gradient)
        context?.let {
            selectedTextView.setTextColor(ContextCompat.getColor(it, R.color.white))

        } ?: return
        unselectedPlans.forEach {
            it.background =
                ContextCompat.getDrawable(appContext, R.drawable.bg_premium_rounded_offer)
        }
        unselectedTextViews.forEach {
            context?.run {
                it.setTextColor(ContextCompat.getColor(this, R.color.colorBackLightText))
            } ?: return
        }
    }

    fun setStartMargin(marginInDp: Int) {
        // Converts dp to pixels with the device's system density, truncating. For example, 16 dp
        // at density 2.75 gives 44 px.
        val layoutParams = binding.indicatorView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart =
            (marginInDp * Resources.getSystem().displayMetrics.density).toInt()
        // Reassigning layoutParams is what makes the view lay out again with the new margin.
        binding.indicatorView.layoutParams = layoutParams
    }

    override fun onBackPress() {
        // Both paths restore the opaque status bar first, undoing onViewReady's edge-to-edge setup
        // before this screen is left.
        if (navArgs.source == "ResultShare") {
            applyStatusBarStyle()
            navigateWithFragment(this@FragmentPremium, R.id.fragmentPremium, action = PremiumCallback(this, 1))
        } else {
            applyStatusBarStyle()
            navigateToId(R.id.fragmentPremium)
        }
    }

    /**
     * Reverses onViewReady: home_bg status-bar colour and content fitted inside the system bars
     * again. With no context, the return skips both steps.
     */
    fun applyStatusBarStyle() {
        activity?.let { act ->
            act.window.statusBarColor = ContextCompat.getColor(
                context ?: return,
                R.color.home_bg
            )
            WindowCompat.setDecorFitsSystemWindows(act.window, true)
        }
    }

    /**
     * Goes edge-to-edge with a transparent status bar. Inset listeners on this screen's root and
     * the activity's root then supply the padding the system no longer adds.
     */
    override fun onViewReady() {
        activity?.let { activity ->
            activity.window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            com.google.firebase.crashlytics.internal.common.e_2(
                this,
                21
            )
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            mainActivity.binding.root,
            com.google.firebase.crashlytics.internal.common.e_2(
                InsetsCallback(
                    this,
                    2
                ),
                17,
            )
        )
    }

    fun strikeThroughMonthlyPrice() {
        val textView: TextView = binding.monthlyTV
        val text = textView.text.toString()

        val spannable = SpannableString(textView.text)
        // text is the view's whole text, so indexOf gives 0 and the strike covers it end to end.
        val startIndex: Int = textView.text.indexOf(text)
        if (startIndex != -1) {
            spannable.setSpan(
                StrikethroughSpan(),
                startIndex,
                startIndex + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // SPANNABLE buffer type keeps the span attached to the displayed text.
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    fun strikeThroughOfferText() {
        val textView: TextView = binding.tVOffer
        val text = textView.text.toString()

        val spannable = SpannableString(textView.text)
        val startIndex: Int = textView.text.indexOf(text)
        if (startIndex != -1) {
            spannable.setSpan(
                StrikethroughSpan(),
                startIndex,
                startIndex + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
