/*
 * Runs the language picker shown during app entry, along with the ads around it. On first view
 * creation it logs a screen event and decides whether to show a native ad, based on the premium
 * flag and a stored switch. It then fills the list from the repository using the saved language
 * code and wires the done button. Taps on a row come back through onLanguageSelected, which keeps
 * the choice and refreshes the list. A banner is loaded on each resume and destroyed on pause and
 * on view destruction, while the shared native ad loader is cleared only when the view is torn
 * down for good.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.language;

import android.app.Activity;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.FragmentGeneral;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AdEventListener;
import unnamed.AdLoadCallback;
import unnamed.AnalyticsLogger;
import unnamed.DebouncedClickListener;
import unnamed.EntranceLanguageAction;
import unnamed.FragmentLanguagesBinding;
import unnamed.InstanceFactory;
import unnamed.LanguageAdapter;
import unnamed.LanguageClickListener;
import unnamed.LanguageItem;
import unnamed.LanguageRepository;

import preferences.AppPreferences;

public final class FragmentEntranceLanguage extends BaseFragment<FragmentLanguagesBinding> implements LanguageClickListener {
    /**
     * Holds the last row tapped; it stays null until the user picks one, because the initial list
     * is built from the saved code without setting it.
     */
    public LanguageItem selectedLanguage;
    /**
     * Both loadNativeAd and hideAdPlaceholder set this, so it records that the ad slot was settled
     * either way, not only that an ad appeared.
     */
    public boolean adShown;

    /**
     * Adapter and repository are both built on the first getValue call, so the first use creates
     * them and every later call reuses the same instance.
     */
    public final Lazy languageAdapter = LazyKt.lazy(new EntranceLanguageAction(this, 4));

    public final Lazy languageProvider = LazyKt.lazy(new InstanceFactory(20));

    public FragmentEntranceLanguage() {
        super(R.layout.fragment_languages);
    }

    @Override
    public final void onLanguageSelected(LanguageItem language) {
        // The list is rebuilt from the repository for the tapped code and resubmitted as a whole,
        // rather than changing one row in place.
        selectedLanguage = language;
        LanguageRepository repository = (LanguageRepository) languageProvider.getValue();
        List languages = repository.getLanguages(language.code);
        ((LanguageAdapter) languageAdapter.getValue()).submitItems(languages);
    }

    @Override
    public final void onBackPress() {}

    @Override
    public final void onDestroyView() {
        Activity activity = getActivity();
        // A configuration change recreates the view while the activity lives on, so the loaded
        // native ad is kept for the new view; a null activity or a real exit clears it.
        if (activity == null || !activity.isChangingConfigurations()) {
            getDiComponent().getNativeAdLoader().clear();
        }
        // The banner is destroyed in every case because onResume loads a fresh one.
        getDiComponent().getBannerAdsManager().destroyBanner();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        getDiComponent().getBannerAdsManager().destroyBanner();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner loads only for non-premium users whose stored switch is not zero, with a
        // missing key counting as 1; isAdded keeps it from loading into a detached fragment. The
        // same stored int is also passed into loadBanner.
        if (!getDiComponent().getAppPreferences().isPremium() &&
                getDiComponent().getAppPreferences().sharedPreferences.getInt("bannerLanguageTop", 1) != 0 && isAdded()) {
            ads.AdsManager bannerManager = getDiComponent().getBannerAdsManager();
            bannerManager.loadBanner(getActivity(), this.binding.bannerContainer, getStringSafe(R.string.admob_banner_language_ids),
                    AdIdentifier.BANNER_LANGUAGE, getDiComponent().getAppPreferences().sharedPreferences.getInt("bannerLanguageTop", 1),
                    getDiComponent().getAppPreferences().isPremium(), getDiComponent().getConsentManager().canRequestAds(), CollapsiblePositionType.NONE,
                    new AdEventListener(28));
        }
    }

    @Override
    public final void onViewReady() {}

    @Override
    public final void onFirstViewCreated() {
        AnalyticsLogger.logEvent("LANGUAGE_SCREEN");
        AppPreferences prefs = getDiComponent().getAppPreferences();
        // The native ad uses the same rule as the banner: not premium, and the stored switch,
        // defaulting to 1, must be non-zero.
        if (!prefs.isPremium() && prefs.sharedPreferences.getInt(prefs.nativeLanguageKey, 1) != 0) {
            NativeAdPlaceholderView adPlaceholder = this.binding.nativeAdPlaceholder;
            // The shimmer fills the slot until one of the three branches below resolves it.
            adPlaceholder.setShimmerType(NativeType.LARGE_ADJUSTED);
            adPlaceholder.setVisibility(View.VISIBLE);
            adPlaceholder.showShimmer();

            NativeAdLoader nativeAdLoader = getDiComponent().getNativeAdLoader();

            // The shared loader is checked in order: an ad already loaded is shown at once, a load
            // already in flight gets this screen's callback attached, and otherwise a new load
            // starts.
            if (nativeAdLoader.nativeAd != null) {
                loadNativeAd();
            } else if (nativeAdLoader.isLoading) {
                NativeAdLoader loader = getDiComponent().getNativeAdLoader();
                AdLoadCallback callback = new AdLoadCallback(9, new EntranceLanguageAction(this, 1),
                        new EntranceLanguageAction(this, 11), false);
                // The loader keeps a single pending callback field, so this assignment replaces
                // any callback set earlier.
                loader.pendingCallback = callback;

                // Posted 10 seconds out, so the screen still gets a follow-up action if the
                // in-flight load never reports back.
                FragmentGeneral.postDelayedFragmentRun(this, 10000L, new EntranceLanguageAction(this, 2));
            } else {
                nativeAdLoader.loadAd(false,
                        getActivity(),
                        getStringSafe(R.string.admob_native_language_ids_new),
                        AdIdentifier.NATIVE_LANGUAGE,
                        prefs.sharedPreferences.getInt(prefs.nativeLanguageKey, 1),
                        prefs.isPremium(),
                        getDiComponent().getConsentManager().canRequestAds(),
                        new AdLoadCallback(9, new EntranceLanguageAction(this, 8), new EntranceLanguageAction(this, 7), false));
            }
        } else {
            // Premium users, or a stored switch of zero, get no ad space at all.
            this.binding.nativeAdPlaceholder.setVisibility(View.GONE);
        }
        binding.languageList.setAdapter((LanguageAdapter) languageAdapter.getValue());
        LanguageRepository language = (LanguageRepository) languageProvider.getValue();
        String code = getDiComponent().getAppPreferences().sharedPreferences.getString("selectedLanguageCode", "en");
        // getString can still return null when the stored value is null, so English is the
        // fallback in both places.
        List streamLanguages = language.getLanguages(code != null ? code : "en");
        ((LanguageAdapter) languageAdapter.getValue()).submitItems(streamLanguages);
        // The done button stays hidden behind the loading indicator until the action posted four
        // seconds later runs.
        this.binding.loadingIndicator.setVisibility(View.VISIBLE);
        this.binding.doneButton.setVisibility(View.GONE);

        FragmentGeneral.postDelayedFragmentRun(this, 4000L, new EntranceLanguageAction(this, 6));

        this.binding.doneButton.setOnClickListener(new DebouncedClickListener(500L, new EntranceLanguageAction(this, 0)));
    }

    public final void loadNativeAd() {
        // Ad callbacks can arrive after the view is gone, so both checks must pass before binding
        // views are touched.
        if (isAdded() && getView() != null) {
            adShown = true;
            getDiComponent().getNativeAdLoader().showInto(getActivity(), this.binding.nativeAdPlaceholder, AdIdentifier.NATIVE_LANGUAGE,
                    NativeType.LARGE_ADJUSTED, getViewLifecycleOwner());
        }
    }

    /**
     * Collapses the ad slot under the same attached-view checks as loadNativeAd.
     */
    public final void hideAdPlaceholder() {
        if (isAdded() && getView() != null) {
            adShown = true;
            this.binding.nativeAdPlaceholder.setVisibility(View.GONE);
        }
    }
}
