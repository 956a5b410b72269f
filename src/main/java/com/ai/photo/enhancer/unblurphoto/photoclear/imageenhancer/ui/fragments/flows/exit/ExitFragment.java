/*
 * Runs the exit screen: a loading view that is swapped for the exit text after a delay, an upgrade
 * banner for non-premium users, and a large native exit ad. onViewReady picks the ad path from the
 * shared NativeAdLoader's nativeAd and isLoading fields: show a ready ad, poll while a load is
 * running, or start a new load. Clicks and delayed work go to ExitActionListener cases.
 * onDestroyView clears the loader and starts loading the next exit ad, unless the activity is only
 * changing configuration.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.exit;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;

import unnamed.AdEventListener;
import unnamed.AdLoadCallback;
import unnamed.DebouncedClickListener;
import unnamed.ExitActionListener;
import unnamed.ExitFragmentBinding;
import unnamed.ExitSourceDestination;
import unnamed.MultiCaseCallback;
import unnamed.NoArgAction;
import unnamed.PremiumPaywallDestination;
import unnamed.RetryAction;

public final class ExitFragment extends BaseFragment<ExitFragmentBinding> {

    public ExitFragment() {
        super(R.layout.fragment_exit);
    }

    @Override
    public final void onBackPress() {
        navigateWithFragment(this, R.id.fragmentExit, new MultiCaseCallback(
                this, 18
        ));
    }


    @Override
    public final void onFirstViewCreated() {
        // Also called from onViewReady, so the banner follows the premium flag each time that
        // runs, not just on first creation.
        updatePremiumVisibility();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.exitText.setVisibility(View.GONE);

        // The exit text stays hidden behind the loading view until the posted ExitActionListener
        // case 6 runs, 3000L later.
        FragmentGeneral.postDelayedFragmentRun(this, 3000L, new ExitActionListener(this, 6));

        binding.exitText.setOnClickListener(new DebouncedClickListener(500L, new ExitActionListener(this, 2)));
        binding.stayButton.setOnClickListener(new DebouncedClickListener(500L, new ExitActionListener(this, 3)));
        binding.upgradeBanner.setOnClickListener(new DebouncedClickListener(500L, new ExitActionListener(this, 4)));
    }


    @Override
    public final void onViewReady() {
        updatePremiumVisibility();
        // Premium users and ads mode 0 skip the ad entirely and hide the placeholder. Any other
        // mode falls into the three-way check below.
        if (!getDiComponent().getAppPreferences().isPremium() && getAdsMode() != 0) {
            NativeAdLoader loader = getDiComponent().getNativeAdLoader();
            // A ready ad is shown at once. A running load gets a shimmer and polling from count 0.
            // An idle loader gets a shimmer and a fresh load.
            if (loader.nativeAd != null) {
                loadNativeAd();
            } else {
                if (loader.isLoading) {
                    binding.nativeAdPlaceholder.setShimmerType(NativeType.LARGE);
                    binding.nativeAdPlaceholder.setVisibility(View.VISIBLE);
                    binding.nativeAdPlaceholder.showShimmer();
                    retryLoadNativeAd(0);
                } else {
                    binding.nativeAdPlaceholder.setShimmerType(NativeType.LARGE);
                    binding.nativeAdPlaceholder.setVisibility(View.VISIBLE);
                    binding.nativeAdPlaceholder.showShimmer();
                    DIComponent adsManager = getDiComponent();
                    FragmentActivity activity = getActivity();
                    String adUnitIds = getStringSafe(R.string.admob_native_exit_ids);
                    AdIdentifier identifier = AdIdentifier.NATIVE_EXIT;
                    ExitActionListener onAdResult = new ExitActionListener(this, 0);
                    // Kept in its own variable so the else branch below can call it directly
                    // without going through the callback.
                    NoArgAction onAdUnavailable = new ExitActionListener(this, 1);
                    AdLoadCallback callback = new AdLoadCallback(9, onAdUnavailable, onAdResult, false);
                    int adsMode = getAdsMode();
                    // Only mode 1 loads. The outer check excludes just 0, so any other value, such
                    // as 2, reaches this else and goes straight to the unavailable handler.
                    if (adsMode == 1) {
                        adsManager.getNativeAdLoader().loadAd(true, activity, adUnitIds, identifier,
                                getAdsMode(),
                                adsManager.getAppPreferences().isPremium(),
                                adsManager.getInternetManager().isConnected(),
                                callback);
                    } else {
                        onAdUnavailable.invoke();
                    }
                }
            }
        } else {
            binding.nativeAdPlaceholder.setVisibility(View.GONE);
        }

    }

    public final void updatePremiumVisibility() {
        DIComponent adsManager = getDiComponent();
        boolean premium = adsManager.getAppPreferences().isPremium();
        binding.upgradeBanner.setVisibility(premium ? View.GONE : View.VISIBLE);
    }

    public final void onExitClicked() {
        // Offline taps show a toast and stop before any navigation. Online, premium users go to
        // PremiumPaywallDestination and others to ExitSourceDestination tagged "Exit".
        if (!getDiComponent().getInternetManager().isConnected()) {
            showToast(getStringSafe(R.string.no_internet));
            return;
        }
        if (getDiComponent().getAppPreferences().isPremium()) {
            navigateWithResult(R.id.fragmentExit, new PremiumPaywallDestination());
        } else {
            navigateWithResult(R.id.fragmentExit, new ExitSourceDestination("Exit"));
        }
    }

    /**
     * Reached from delayed runs, so the isAdded guard skips binding work once the fragment is
     * detached. While the loader still reports isLoading and count is below 20, this re-posts a
     * RetryAction after 500L. If the loader has stopped or the count limit is reached without an
     * ad, the placeholder is hidden.
     */
    public final void retryLoadNativeAd(int count) {
        if (!isAdded()) return;
        NativeAdLoader nativeAdLoader = getDiComponent().getNativeAdLoader();
        Object nativeAd = nativeAdLoader.nativeAd;
        if (nativeAd != null) {
            loadNativeAd();
        } else if (nativeAdLoader.isLoading && count < 20) {
            FragmentGeneral.postDelayedFragmentRun(this, 500L, new RetryAction(count, 1, this));
        } else {
            if (nativeAd != null) {
                loadNativeAd();
            } else {
                binding.nativeAdPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /** The exit native ad's switch from Remote Config: 0 off, 1 load. */
    public final int getAdsMode() {
        preferences.AppPreferences prefs = getDiComponent().getAppPreferences();
        // A missing key yields 1, so the exit ad loads until a stored value says otherwise.
        return prefs.sharedPreferences.getInt(prefs.nativeExitKey, 1);
    }

    public final void loadNativeAd() {
        // retryLoadNativeAd reaches this from a delayed run, so a detached fragment returns early
        // instead of touching the binding or activity.
        if (!isAdded()) return;
        getDiComponent().getNativeAdLoader().showInto(
                getActivity(),
                binding.nativeAdPlaceholder,
                AdIdentifier.NATIVE_EXIT,
                NativeType.LARGE,
                getViewLifecycleOwner());
    }

    @Override
    public final void onDestroyView() {
        Activity activity = getActivity();
        // A configuration change, such as rotation, keeps the loader's current ad for the
        // recreated view. Otherwise the ad is cleared and a fresh one is requested with
        // AdEventListener(16) instead of the on-screen callback, because this view is going away.
        if (activity == null || !activity.isChangingConfigurations()) {
            getDiComponent().getNativeAdLoader().clear();
            DIComponent adsManager = getDiComponent();
            FragmentActivity hostActivity = getActivity();
            String adUnitIds = getStringSafe(R.string.admob_native_exit_ids);
            AdIdentifier identifier = AdIdentifier.NATIVE_EXIT;
            AdEventListener listener = new AdEventListener(16);
            int adsMode = getAdsMode();
            if (adsMode == 1) {
                adsManager.getNativeAdLoader().loadAd(true, hostActivity, adUnitIds, identifier,
                        getAdsMode(),
                        adsManager.getAppPreferences().isPremium(),
                        adsManager.getInternetManager().isConnected(),
                        listener);
            }
        }
        super.onDestroyView();
    }
}
