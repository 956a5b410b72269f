/*
 * Runs ActivityEntrance from launch through the entrance screens: the splash result, the language
 * choice and its locale, the onboarding slider, the get-started branch for free and premium users,
 * and the splash paywall. Each test starts with StartDriver.online and the splash switch reset to
 * 0, builds the activity and lets it settle. Screens are then reached by navigating the nav host
 * directly or by clicking views, and settle lets both looper tasks and background threads finish.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.StartDriver;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard.FragmentOnBoardScreenTwo;
import com.bumptech.glide.EntranceState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import preferences.AppPreferences;

/** The entrance flow from the launcher, as the start command runs it (online, stand-ins behind). */
@RunWith(RobolectricTestRunner.class)
public class EntranceFlowTest {
    private ActivityEntrance activity;

    @Before
    public void firstLaunch() throws InterruptedException {
        StartDriver.online();
        // The switch is reset to 0 so the splash can be seen setting it to 1; the get-started
        // paywall test relies on it being on.
        EntranceState.splashPremiumSwitch = 0;
        activity = Robolectric.buildActivity(ActivityEntrance.class).setup().get();
        settle(0);
    }

    private AppPreferences prefs() {
        return new AppPreferences(activity);
    }

    private NavController nav() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    /**
     * First runs the looper for the given virtual time so delayed posts fire. It then sleeps 50 ms
     * ten times, idling the looper after each sleep, which gives work on other threads about half
     * a second of real time to post back.
     */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashReadsRemoteConfigDefaultsRestoresUnpaidAndOpensLanguage() {
        assertEquals(R.id.fragmentEntranceLanguage, nav().getCurrentDestination().getId());
        // The splash turns the switch from 0 to 1, and with no owned purchase the user stays free
        // and first-time.
        assertEquals(1, EntranceState.splashPremiumSwitch);
        assertFalse(prefs().isPremium());
        assertTrue(prefs().isFirstTime());
    }

    @Test
    public void languageDoneStoresTheChoiceAndTheLocaleFollows() throws InterruptedException {
        // Four seconds of looper time pass before the list is used, so delayed work on the
        // language screen has already run.
        settle(4000);
        RecyclerView list = activity.findViewById(R.id.languageList);
        // Row 1 is Spanish; Done stores its code, makes it the configuration's first locale and
        // then moves on to onboarding.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.doneButton).performClick();
        assertEquals("es", prefs().sharedPreferences.getString(prefs().languageKey, "en"));
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(R.id.fragmentOnBoard, nav().getCurrentDestination().getId());
    }

    @Test
    public void onboardingSliderShowsAfterUpToTheThumb() throws InterruptedException {
        FragmentOnBoardScreenTwo page = new FragmentOnBoardScreenTwo();
        // The page is added directly to android.R.id.content, outside the nav graph, and settled
        // so its views are laid out with a width.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle(0);
        SeekBar seekBar = page.binding.vsSeekBar;
        seekBar.setProgress(30);
        View after = page.binding.imAfter;
        assertTrue(after.getWidth() > 0);
        // The after image is clipped to the seek bar's share of its width using integer division:
        // a 1080 px view at progress 30 gives 1080 * 30 / 100 = 324.
        assertEquals(after.getWidth() * 30 / 100, after.getClipBounds().right);
    }

    @Test
    public void getStartedGoesToTheSplashPaywallWhenItsSwitchIsOn() throws InterruptedException {
        nav().navigate(R.id.fragmentGetStarted);
        settle(0);
        activity.findViewById(R.id.btnNext).performClick();
        settle(0);
        // The splash turned the switch on, so Next goes to the splash paywall, and first-time is
        // already cleared.
        assertEquals(R.id.fragmentSplashPremium, nav().getCurrentDestination().getId());
        assertFalse(prefs().isFirstTime());
    }

    @Test
    public void getStartedTakesAPremiumUserIntoTheApp() throws InterruptedException {
        prefs().setPremium(true);
        nav().navigate(R.id.fragmentGetStarted);
        settle(0);
        activity.findViewById(R.id.btnNext).performClick();
        // A premium user skips the paywall: Next starts MainActivity and finishes the entrance
        // activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashPaywallShowsThePlanAndAPurchaseEndsUnpaid() throws InterruptedException {
        nav().navigate(R.id.fragmentSplashPremium);
        settle(0);
        assertEquals("$4.99", ((android.widget.TextView) activity.findViewById(R.id.weeklyPriceText)).getText().toString());
        activity.findViewById(R.id.btnPurchasePrem).performClick();
        settle(0);
        // The purchase click ends with the cancel string toasted and the user still free.
        assertEquals(activity.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isPremium());
        settle(3000);
        View close = activity.findViewById(R.id.btnClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        settle(0);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
