/*
 * Builds the subscription management screen: a gradient title, an auto-advancing ViewPager2 of
 * subscription pages with tab dots, and a Privacy Policy | Terms & Conditions line with clickable
 * spans. setUpViews configures all of it and starts a main-thread Handler loop that moves
 * currentPage forward every 1700 ms. onDestroyView clears that Handler so the loop ends with the
 * view. Back handling depends on the source navigation argument: from the splash screen it opens
 * the get-started flow or continues into the app, otherwise it checks the back stack for the
 * premium screen.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.managesubs

import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import navigation.PremiumCallback
import unnamed.DebouncedClickListener
import unnamed.FragmentManageSubsBinding
import unnamed.ManageSubsArgs
import unnamed.PageChangeHandler
import unnamed.SubscriptionPagerAdapter

class FragmentManageSubs :
    BaseFragment<FragmentManageSubsBinding>(R.layout.fragment_manage_subs) {
    private val navArgs by navArgs<ManageSubsArgs>()

    /**
     * Index the auto-advance loop moves from; it is public, and the fragment itself is handed to
     * the PageChangeHandler registered in setUpViews.
     */
    var currentPage = DEFAULT_POS
    /**
     * Created on first access, which is the adapter assignment in setUpViews.
     */
    private val adapter by lazy { SubscriptionPagerAdapter(this@FragmentManageSubs) }
    /**
     * Bound to the main looper so the posted runnable may set the pager's current item.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Both the first post and every repost of the auto-advance wait this long.
     */
    private val delayMillis: Long = 1700

    override fun onViewReady() {

    }

    override fun setUpViews() {

        binding.primaryButton.setOnClickListener(DebouncedClickListener(500L) {
            onBackPress()
        })
        binding.secondaryButton.setOnClickListener(DebouncedClickListener(500L) {
            navigateToId(R.id.fragmentManageSubs)
        })
        val color = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.start),
            ContextCompat.getColor(requireContext(), R.color.end)
        )

        // The gradient spans exactly the measured width of the title text, so the start color sits
        // at its first glyph and the end color at its last; CLAMP keeps the edge colors beyond
        // that width.
        val shader: Shader = LinearGradient(
            0f, 0f, binding.titleText.paint.measureText(
                binding.titleText.text.toString()
            ), 0f, color, null, Shader.TileMode.CLAMP
        )

        binding.titleText.paint.shader = shader
        val viewPagerImageView = binding.viewPager
        viewPagerImageView.clipChildren = false
        viewPagerImageView.clipToPadding = false

        viewPagerImageView.offscreenPageLimit = 3
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the cast
        // reaches it to turn off the overscroll effect.
        val recyclerView = viewPagerImageView.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        // Puts a 5 dp gap between pages, converted with the system density; at density 3.0 that is
        // 15 px.
        compositePageTransformer.addTransformer(MarginPageTransformer((5 * Resources.getSystem().displayMetrics.density).toInt()))

        viewPagerImageView.setPageTransformer(compositePageTransformer)
        // With saving off, a recreated pager does not restore its last page from saved state.
        viewPagerImageView.isSaveEnabled = false
        viewPagerImageView.adapter = adapter
        // The configuration lambda is empty, so the tabs get no text or icon and only mark the
        // pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        // This replaces the limit of 3 set above, so up to 4 pages on each side of the current one
        // stay laid out.
        viewPagerImageView.offscreenPageLimit = 4


        binding.viewPager.registerOnPageChangeCallback(PageChangeHandler(this, 2))
        // Auto-advances the pager, wrapping back to the first page
        handler.postDelayed(object : Runnable {
            override fun run() {
                // With 3 pages the index runs 0, 1, 2, then wraps to 0 once it equals itemCount -
                // 1.
                if (currentPage == adapter.itemCount - 1) {
                    currentPage = DEFAULT_POS
                } else {
                    currentPage++
                }
                binding.viewPager.currentItem = currentPage
                // Reposting itself keeps the loop alive until onDestroyView removes the callbacks.
                handler.postDelayed(this, delayMillis)
            }
        }, delayMillis)

        // Any exception while building the spans is logged, and policyText keeps its previous
        // text.
        try {
            val ss = SpannableString("Privacy Policy | Terms & Conditions")

            val privacyPolicyClickableSpans = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }
            val termsClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }

            val privacyLabel = "Privacy Policy"
            val termsLabel = "Terms & Conditions"
            // The offsets come from indexOf on the joined string: Privacy Policy covers 0 to 14
            // and Terms & Conditions covers 17 to 35.
            val privacyStart = ss.indexOf(privacyLabel)
            ss.setSpan(privacyPolicyClickableSpans,
                privacyStart,
                privacyStart + privacyLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val termsLabelStart = ss.indexOf(termsLabel)

            ss.setSpan(termsClickableSpan,
                termsLabelStart,
                termsLabelStart + termsLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.policyText.text = ss
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            Log.e("TAG", "premiumClicks: ${e.message.toString()}")
        }

    }

    override fun onBackPress() {
        // On the splash path, the showIntroKey preference, read as true when unset, chooses
        // between the get-started flow and ActivityEntrance.continueToApp. The as? cast skips the
        // call when the host is another activity.
        if (navArgs.source == "Splash") {
            val preferences = diComponent.appPreferences
            if (preferences.sharedPreferences.getBoolean(preferences.showIntroKey, true)) {
                navigateTo(R.id.fragmentManageSubs, R.id.action_global_fragmentGetStarted)
            } else {
                (activity as? ActivityEntrance)?.continueToApp()
            }

        } else {
            try {
                // Throws when the premium screen is not in the back stack
                findNavController().getBackStackEntry(R.id.fragmentPremium)
            } catch (e: Exception) {
                // Without the premium screen in the back stack, only navigateToId runs; otherwise
                // PremiumCallback is launched with the current and premium destination ids and
                // true.
                navigateToId(R.id.fragmentManageSubs)
                return
            }
            launchWhenCreated(PremiumCallback(this@FragmentManageSubs,
                R.id.fragmentManageSubs,
                R.id.fragmentPremium,
                true))
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending runnable, so the auto-advance cannot touch binding
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_POS = 0
    }
}
