/*
 * Shows the subscription screen: a gradient title, a pager of plan cards linked to tab dots, two
 * buttons, and clickable policy and terms links. Back handling depends on the source argument the
 * screen was opened with. It either continues into the app, runs an exit-flow navigation, or
 * returns toward a premium screen when one is on the back stack. A main-thread handler runs a task
 * 1.7 seconds after setup and is emptied when the view is destroyed.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs;

import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

import unnamed.ArgumentsProducer;
import unnamed.DebouncedClickListener;
import unnamed.FragmentManageSubsBinding;
import unnamed.FragmentRunnable;
import unnamed.ManageSubsAction;
import unnamed.ManageSubsArgs;
import unnamed.MultiCaseCallback;
import unnamed.PageChangeHandler;
import unnamed.PolicyLinkSpan;
import unnamed.SubscriptionPagerAdapter;
import unnamed.TabConfigurator;

public final class FragmentManageSubs extends BaseFragment<FragmentManageSubsBinding> {
    /**
     * Navigation arguments, read lazily from the bundle the producer supplies; despite its name
     * this field holds ManageSubsArgs, whose source value drives onBackPress.
     */
    public final NavArgsLazy<ManageSubsArgs> viewModel = new NavArgsLazy<>(JvmClassMappingKt.getKotlinClass(ManageSubsArgs.class),
            new ArgumentsProducer(this, 1));
    public final Lazy pagerAdapter = LazyKt.lazy(new ManageSubsAction(this, 1));

    public int tabIndex = 0;
    public final long delayMillis = 1700L;
    /**
     * Bound to the main looper, so posted work runs on the UI thread where it may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManageSubs() {
        super(R.layout.fragment_manage_subs);
    }

    @Override
    public final void onBackPress() {
        if (((ManageSubsArgs) viewModel.getValue()).source.equals("Splash")) {

            // From the splash flow, the launch state is updated first and then the entry activity
            // continues to the app; under any other host activity only the state update happens.
            getDiComponent().getAppPreferences().updateLaunchState();
            FragmentActivity activity = getActivity();
            ActivityEntrance entrance = activity instanceof ActivityEntrance ? (ActivityEntrance) activity : null;
            if (entrance != null) {
                entrance.continueToApp();
            }

        }
        else if (((ManageSubsArgs) viewModel.getValue()).source.equals("Exit")) {

            navigateWithFragment(this, R.id.fragmentManageSubs, new MultiCaseCallback(this, 24));

        }
        else {
            // getBackStackEntry throws when the premium destination is not on the back stack; that
            // case falls back to navigateToId and returns before the launch below.
            try {
                NavHostFragment.findNavController(this).getBackStackEntry(R.id.fragmentPremium);
            } catch (Exception e) {
                navigateToId(R.id.fragmentManageSubs);
                return;
            }
            launchWhenCreated(new ManageSubsAction(this, 0));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message, so the task posted during setup cannot run
        // against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewReady() {}

    @Override
    public final void onFirstViewCreated() {
        binding.primaryButton.setOnClickListener(new DebouncedClickListener(500L,
                new ManageSubsAction(this, 2)));
        binding.secondaryButton.setOnClickListener(new DebouncedClickListener(500L,
                new ManageSubsAction(this, 3)));

        var parsedColor = ContextCompat.getColor(requireContext(), R.color.start);
        var parsedColor2 = ContextCompat.getColor(requireContext(), R.color.end);
        int[] color = {parsedColor, parsedColor2};

        Paint paint = binding.titleText.getPaint();
        // The gradient spans exactly the measured text width, going from the start color to the
        // end color; null positions spread the two colors evenly, and CLAMP holds the end color
        // past the text.
        paint.setShader(new LinearGradient(0f, 0f,
                paint.measureText(binding.titleText.getText().toString()),
                0f, color, null, Shader.TileMode.CLAMP));

        // Turning off clipping lets neighbouring pages draw inside the pager's padding.
        binding.viewPager.setClipChildren(false);
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView, which is where the overscroll
        // glow has to be disabled.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Converts 5 dp to pixels, truncated: at density 2.75 this gives 13 px between pages.
        final int pageMargin = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        final MarginPageTransformer marginTransformer = new MarginPageTransformer(pageMargin);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(marginTransformer);
        binding.viewPager.setPageTransformer(compositePageTransformer);
        // With saving off, the pager does not restore its current page after recreation.
        binding.viewPager.setSaveEnabled(false);

        binding.viewPager.setAdapter((SubscriptionPagerAdapter) pagerAdapter.getValue());

        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabConfigurator tabConfigurationStrategy = new TabConfigurator(21);
        new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach();
        // This overrides the earlier limit of 3, so four pages on each side of the current one
        // stay laid out.
        binding.viewPager.setOffscreenPageLimit(4);

        final var pageChangeCallback = new PageChangeHandler(this, 1);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        handler.postDelayed(new FragmentRunnable(this,
                7), delayMillis);

        try {
            String welcomeTxt = "Privacy Policy | Terms & Conditions";
            SpannableString spannableString = new SpannableString(welcomeTxt);

            final var privacyClick = new PolicyLinkSpan(this, 0);

            final var termsAndConditionClick = new PolicyLinkSpan(this, 1);

            int start = welcomeTxt.indexOf("Privacy Policy");
            // The spans cover [0,14) for Privacy Policy and [17,35) for Terms & Conditions; flag
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not linked.
            spannableString.setSpan(privacyClick, start, start + 14, 33);

            final int termsStart = welcomeTxt.indexOf("Terms & Conditions");
            spannableString.setSpan(termsAndConditionClick, termsStart, termsStart + 18,
                    33);

            binding.policyText.setText(spannableString);
            // LinkMovementMethod routes taps to the clickable spans; without it the links render
            // but do nothing.
            binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // Any failure while building the links is only logged, and setup is not retried.
            Log.e("TAG", "premiumClicks: " + e.getMessage());
        }

    }

}
