/*
 * Runs the app's ad managers under Robolectric and checks what a user sees when no ad comes back.
 * Slots shimmer and then collapse, each completion callback fires exactly once, a return to the
 * app opens InterstitialActivity which then finishes, and premium users or a switched-off
 * placement make no request. Each test starts through launch, which also takes the app's
 * DIComponent from Koin. Callbacks come from count, which bumps one slot of calls. freshProcess
 * must run before launch because ProcessLifecycleOwner lives as long as the JVM.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.CollapsiblePositionType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.language.FragmentEntranceLanguage;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import preferences.AppPreferences;
import unnamed.ConfigPrefsAction;

/** The ad layer against the no-fill ad stand-in, through the entrance language screen and the app-open flow. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsTest {
    /**
     * One counter per callback slot, and the second test uses slots 0 to 3. Asserting 1 proves a
     * callback ran exactly once, since a repeat would make it 2.
     */
    private final int[] calls = new int[4];
    private ActivityController<ActivityEntrance> controller;
    private DIComponent di;

    /**
     * ProcessLifecycleOwner is one object for the whole test JVM: before this test's app starts it
     * is set back to a process with no activity, then told about the new app.
     */
    @Before
    public void freshProcess() throws Exception {
        // The names must match ProcessLifecycleOwner's private fields exactly; otherwise
        // getDeclaredField throws and every test fails in setup.
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        // init is private and static, hence setAccessible and the null receiver; it hands the
        // owner this test's new Application.
        Method init = ProcessLifecycleOwner.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void freeUser() {
        // Called with no purchases, so a premium purchase set by one test does not carry into the
        // next.
        BillingClient.setOwnedPurchasesForTest();
    }

    @Test
    public void nativeAndBannerSlotsShimmerWhileLoadingAndCollapseWithNoAd() {
        launch();
        FragmentEntranceLanguage language = (FragmentEntranceLanguage) current();
        NativeAdPlaceholderView slot = language.binding.nativeAdPlaceholder;
        NativeAdLoader loader = di.getNativeAdLoader();
        // The language screen's native ad is requested and its slot waits for it.
        loader.loadAd(false, controller.get(), id(R.string.admob_native_language_ids_new), AdIdentifier.NATIVE_LANGUAGE, 1, false, true, count(0));
        // The slot is given the request while it is still open, so it stays visible with its
        // shimmer until the request ends.
        loader.showInto(controller.get(), slot, AdIdentifier.NATIVE_LANGUAGE, NativeType.LARGE, language.getViewLifecycleOwner());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.VISIBLE, slot.shimmerLayout.getVisibility());
        // A banner in the screen's banner container.
        ViewGroup container = language.binding.bannerContainer;
        di.getBannerAdsManager().loadBanner(controller.get(), container, id(R.string.admob_banner_language_ids),
                AdIdentifier.BANNER_LANGUAGE, 1, false, true, CollapsiblePositionType.NONE, count(1));
        assertEquals(View.VISIBLE, container.getVisibility());
        // loadBanner's first child is a NativeAdPlaceholderView whose shimmer shows while the
        // banner loads.
        assertEquals(View.VISIBLE, ((NativeAdPlaceholderView) container.getChildAt(0)).shimmerLayout.getVisibility());

        idle(1000);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        // The placeholder child is removed, not just hidden, and the container itself is GONE.
        assertEquals(0, container.getChildCount());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void interstitialAndRewardedGatesGoOnWithNoAd() {
        launch();
        // load only preloads, but its callback still fires once when the request ends with
        // nothing.
        di.getInterstitialAdsManager().load(controller.get(), id(R.string.admob_inter_enhance_screen_ids),
                AdIdentifier.INTER_ENHANCE_SCREEN, 1, false, true, count(0));
        // Both loadAndShow calls must still call back with no ad, or the flow waiting on them
        // would never go on.
        di.getInterstitialAdsManager().loadAndShow(controller.get(), id(R.string.admob_inter_splash_ids),
                AdIdentifier.INTER_SPLASH, 1, false, true, count(1));
        di.getRewardedAdManager().loadAndShow(controller.get(), id(R.string.admob_rewarded_inter_save_ids),
                AdIdentifier.REWARD_INTER_SAVE, false, true, count(2));
        idle(1000);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(1, calls[2]);
        assertFalse(di.getInterstitialAdsManager().isLoaded());
        // With no ad loaded, showing goes straight on.
        di.getInterstitialAdsManager().show(controller.get(), AdIdentifier.INTER_COLLECTION_ITEM, count(3));
        assertEquals(1, calls[3]);
        // Each callback ran once and only once.
        idle(10_000);
        // The ten seconds of extra looper time before this check give any delayed retry or timeout
        // the chance to fire a callback again; the string form compares all four counters at once.
        assertEquals("[1, 1, 1, 1]", java.util.Arrays.toString(calls));
    }

    @Test
    public void comingBackToTheAppOpensInterstitialActivityWhichClosesWithNoAd() {
        launch();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        Intent started = leaveAndComeBack();
        assertEquals(InterstitialActivity.class.getName(), started.getComponent().getClassName());

        // Built from the captured intent so the activity gets exactly what the app sent.
        InterstitialActivity openAd = Robolectric.buildActivity(InterstitialActivity.class, started).setup().get();
        // Still open right after setup; only after a second of looper time, with no ad returned,
        // has it finished.
        assertFalse(openAd.isFinishing());
        idle(1000);
        assertTrue(openAd.isFinishing());
    }

    @Test
    public void premiumUserAndSwitchedOffPlacementLoadNoAd() throws Exception {
        // One owned purchase is set before launch so the app starts as a premium user, as the next
        // assertion checks.
        BillingClient.setOwnedPurchasesForTest(new Purchase(
                "{\"productId\":\"standard_product_weekly\",\"purchaseToken\":\"t\",\"purchaseState\":1}", ""));
        launch();
        AppPreferences preferences = di.getAppPreferences();
        assertTrue(preferences.isPremium());
        // Every ad call answers at once and no request is made.
        NativeAdPlaceholderView slot = new NativeAdPlaceholderView(controller.get());
        di.getNativeAdLoader().loadNativeAd(controller.get(), slot, id(R.string.admob_native_splash_ids),
                AdIdentifier.NATIVE_SPLASH, 1, false, true, NativeType.BANNER, count(0), controller.get());
        di.getInterstitialAdsManager().load(controller.get(), id(R.string.admob_inter_enhance_screen_ids),
                AdIdentifier.INTER_ENHANCE_SCREEN, 1, false, true, count(1));
        di.getRewardedAdManager().load(controller.get(), id(R.string.admob_rewarded_inter_enhance_ids),
                AdIdentifier.REWARD_INTER_ENHANCE, false, true, count(2));
        // Checked before any idle, so every call answered synchronously; isLoading false shows no
        // native request was started.
        assertEquals(View.GONE, slot.getVisibility());
        assertFalse(di.getNativeAdLoader().isLoading);
        assertEquals(3, calls[0] + calls[1] + calls[2]);
        assertNull(leaveAndComeBack());

        // A free user whose "openAD" switch Remote Config turns off: InterstitialActivity requests
        // nothing (it is still open after the ad network's answer time) and closes at its 7 s timeout.
        preferences.setPremium(false);
        // The lookup answers 0 for openAD and 1 for every other key, so only that switch is off.
        ConfigPrefsAction.copyToPreferences(preferences, 0, key -> key.equals("openAD") ? 0L : 1L);
        assertNull(leaveAndComeBack());
        InterstitialActivity openAd = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        // At 6000 ms, short of the 7 s timeout, it is still open; 1000 ms more reaches 7000 ms and
        // it has finished.
        idle(6000);
        assertFalse(openAd.isFinishing());
        idle(1000);
        assertTrue(openAd.isFinishing());
    }

    private void launch() {
        // setup() takes the activity through create, start and resume; idle(0) then runs what
        // those steps posted, so the first screen is in place.
        controller = Robolectric.buildActivity(ActivityEntrance.class).setup();
        idle(0);
        di = (DIComponent) org.koin.core.context.GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(DIComponent.class), null, null);
    }

    private androidx.fragment.app.Fragment current() {
        // The host's primary navigation fragment is the screen on top; it can be null before any
        // navigation has happened.
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user leaves the app and comes back; returns the activity the app then started, if any. */
    private Intent leaveAndComeBack() {
        // idle(1000) lets ProcessLifecycleOwner's delayed stop event fire, so the return counts as
        // coming back from the background.
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        idle(0);
        // Returns null when nothing was started and takes the intent off the queue, so a second
        // call does not see it again.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private Function0<Unit> count(int slot) {
        // Each call makes a new function that adds 1 to calls[slot] and returns Unit, as a Kotlin
        // () -> Unit must.
        return () -> {
            calls[slot]++;
            return Unit.INSTANCE;
        };
    }

    private String id(int resId) {
        return controller.get().getString(resId);
    }

    /** Runs the main looper for [millis] and lets the app's background work finish. */
    private static void idle(long millis) {
        // idleFor moves the clock on and runs every task that falls due. The loop then sleeps 20
        // ms ten times, about 200 ms in all, and drains the looper after each sleep so results
        // posted from other threads also run.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
