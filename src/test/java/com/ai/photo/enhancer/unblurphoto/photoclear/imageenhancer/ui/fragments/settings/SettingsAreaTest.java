/*
 * Launches ActivityEntrance and navigates its nav host straight to each settings-area screen, then
 * taps through it: language, feedback, consent, the paywalls and subscription management, plus a
 * paid user after the splash restores purchases. open records the destination it leaves in below,
 * so a close is checked by comparing the current destination with it. tap waits past the
 * double-tap guard, settle drains the looper and lets background threads post, and nextIntent
 * unwraps a chooser to the intent inside. BillingClient's owned purchases are set per test and
 * cleared after each one.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import preferences.AppPreferences;
import unnamed.ActionFragmentPremiumToManageSubs;

/** The settings area's screens, opened from the launcher as the start command's nav step does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAreaTest {
    private ActivityController<ActivityEntrance> controller;
    /** The destination under the screen opened last. */
    private int below;

    @After
    public void unpaid() {
        // Called with no purchases so one test's purchase does not carry into the next.
        BillingClient.setOwnedPurchasesForTest();
    }

    private Activity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(ActivityEntrance.class).setup();
        settle(0);
        return controller.get();
    }

    private NavController nav() {
        return ((NavHostFragment) ((ActivityEntrance) controller.get()).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
    }

    private void open(int destination, Bundle arguments) throws InterruptedException {
        // Read before navigating, so it names the screen the new one sits on; every open
        // overwrites it.
        below = current();
        nav().navigate(destination, arguments);
        settle(0);
    }

    private int current() {
        return nav().getCurrentDestination().getId();
    }

    private <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    /** A tap, past the 500 ms in which the app ignores a second tap on the same view. */
    private void tap(View view) throws InterruptedException {
        settle(600);
        view.performClick();
        settle(0);
    }

    /**
     * Advances virtual time first so delayed posts fire, then gives other threads ten 50 ms sleeps
     * to post back, idling the looper after each sleep.
     */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent nextIntent() {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // Intents wrapped in a chooser are unwrapped, so callers check the real action and data
        // either way.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void settingsStopsAtItsTitleWhoseIdNpFogHides() throws InterruptedException {
        launch();
        // FragmentSetting.setUpViews sets its title from getString(NPFog.d(2146074672)) before it wires the rows.
        assertThrows(Resources.NotFoundException.class, () -> open(R.id.fragmentSetting, null));
    }

    @Test
    public void languagePickedAndDoneIsStoredAndTheStringsFollow() throws InterruptedException {
        launch();
        open(R.id.fragmentLanguage, null);
        RecyclerView list = view(R.id.languageList);
        // Row 0 is checked before any choice is made.
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.languageCheck)).isChecked());
        tap(list.getChildAt(1));
        assertEquals("Español", ((TextView) list.getChildAt(1).findViewById(R.id.languageName)).getText().toString());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.languageCheck)).isChecked());
        // Done stores the checked row's code, and a screen opened afterwards already shows Spanish
        // strings.
        tap(view(R.id.doneButton));
        AppPreferences prefs = new AppPreferences(controller.get());
        assertEquals("es", prefs.sharedPreferences.getString(prefs.languageKey, null));
        open(R.id.fragmentFeedback, null);
        assertEquals("Comentarios", ((TextView) view(R.id.title)).getText().toString());
    }

    @Test
    public void feedbackChipsToggleAndSendHandsReasonsAndTextToAMailApp() throws InterruptedException {
        launch();
        open(R.id.fragmentFeedback, null);
        tap(view(R.id.sendTV));
        Intent empty = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, empty.getAction());
        // With no reason and no text the body is only the separator. The full form is the reasons
        // joined by a comma and a space, a blank line, then the text.
        assertEquals("\n\n", empty.getStringExtra(Intent.EXTRA_TEXT));
        TextView bugs = view(R.id.bugs);
        tap(view(R.id.distortion));
        tap(bugs);
        // Each chip tap toggles that chip: bugs turns to the selected colour and returns to
        // unselected on the second tap, leaving only Distortion and Premium chosen.
        assertEquals(ContextCompat.getColor(bugs.getContext(), R.color.chip_select), bugs.getCurrentTextColor());
        tap(bugs);
        assertEquals(ContextCompat.getColor(bugs.getContext(), R.color.chip_unselect), bugs.getCurrentTextColor());
        tap(view(R.id.premium));
        ((TextView) view(R.id.thoughts_et)).setText("Faces look blurry");
        tap(view(R.id.sendTV));
        Intent mail = nextIntent();
        // A mailto uri with ACTION_SENDTO targets mail apps.
        assertTrue(mail.getData().toString().startsWith("mailto:"));
        assertEquals("Distortion, Premium\n\nFaces look blurry", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void consentOpensThePolicyAndTheConsentChoiceAgain() throws InterruptedException {
        Activity activity = launch();
        open(R.id.fragmentConsent, null);
        tap(view(R.id.privacyPolicyLayout));
        assertEquals("https://photo-enhancer.example/privacy-policy", nextIntent().getData().toString());
        tap(view(R.id.agreeButton));
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // Refusing in the consent form stores 0 as the purpose-consents string in the default
        // shared preferences.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(0);
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(activity).getString("IABTCF_PurposeConsents", null));
        tap(view(R.id.agreeButton));
        // A second agree opens the form again with the do-not-consent choice; close then returns
        // to the screen below.
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Do not consent"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(view(R.id.close));
        assertEquals(below, current());
    }

    @Test
    public void paywallsShowStorePricesBuyAndStayFreeWhenTheStoreCancels() throws InterruptedException {
        launch();
        open(R.id.fragmentPremium, null);
        // The weekly price shown is the one the billing client reports.
        assertEquals("$4.99", ((TextView) view(R.id.weeklyPriceTV)).getText().toString());
        tap(view(R.id.monthlyCL));
        // Tapping a plan selects it, which turns that plan's title white.
        assertEquals(ContextCompat.getColor(controller.get(), R.color.white), ((TextView) view(R.id.monthlyTitleTV)).getCurrentTextColor());
        tap(view(R.id.weeklyCL));
        tap(view(R.id.continueBTN));
        // With the weekly plan chosen, continue gets a cancelled purchase: a Cancel toast and no
        // navigation.
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragmentPremium, current());
        Spanned legal = (Spanned) ((TextView) view(R.id.termsPrivacyTV)).getText();
        // The legal text holds two clickable spans, terms first and privacy policy second, and
        // each one opens its page.
        ClickableSpan[] links = legal.getSpans(0, legal.length(), ClickableSpan.class);
        links[0].onClick(view(R.id.termsPrivacyTV));
        assertEquals("https://photo-enhancer.example/terms", nextIntent().getData().toString());
        links[1].onClick(view(R.id.termsPrivacyTV));
        assertEquals("https://photo-enhancer.example/privacy-policy", nextIntent().getData().toString());
        tap(view(R.id.close));
        assertEquals(below, current());

        open(R.id.fragmentChristmas, null);
        TextView original = view(R.id.tVOriginalPrice);
        assertEquals("$12.99", original.getText().toString());
        // The first six characters, the whole of $12.99, carry a strikethrough.
        assertEquals(1, ((Spanned) original.getText()).getSpans(0, 6, StrikethroughSpan.class).length);
        assertEquals("$6.99 / month", ((TextView) view(R.id.monthlyPaymentTV)).getText().toString());
        tap(view(R.id.continueBTN));
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        // The store's cancel leaves the user free.
        assertFalse(new AppPreferences(controller.get()).isPremium());
        tap(view(R.id.btnClose));
        assertEquals(below, current());
    }

    @Test
    public void manageSubsSlidesPageAndBackFollowsTheSource() throws InterruptedException {
        launch();
        Bundle fromSettings = new Bundle();
        fromSettings.putString("isFrom", "Setting");
        open(R.id.fragmentManageSubs, fromSettings);
        ViewPager2 pager = view(R.id.viewPager);
        // The pager advances on its own: one page after 1.7 s and the next page after another 1.7
        // s.
        settle(1700);
        assertEquals(1, pager.getCurrentItem());
        settle(1700);
        assertEquals(2, pager.getCurrentItem());
        tap(view(R.id.primaryButton));
        // Opened from settings, the primary button goes back one screen.
        assertEquals(below, current());

        // Opened from the paywall: back leaves both.
        open(R.id.fragmentPremium, null);
        int belowPaywall = below;
        nav().navigate(new ActionFragmentPremiumToManageSubs("Premium"));
        settle(0);
        tap(view(R.id.primaryButton));
        // Opened from the paywall, the button leaves both manage-subs and the paywall, returning
        // to the screen the paywall sat on.
        assertEquals(belowPaywall, current());

        // Opened from the entrance flow: the flow ends and the app goes on.
        Bundle fromSplash = new Bundle();
        fromSplash.putString("isFrom", "Splash");
        open(R.id.fragmentManageSubs, fromSplash);
        tap(view(R.id.primaryButton));
        // Opened from the splash, the button clears first-time, starts MainActivity and finishes
        // the entrance activity.
        assertFalse(new AppPreferences(controller.get()).isFirstTime());
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void paidUserIsPremiumAfterTheSplashRestoresPurchases() throws Exception {
        // One owned weekly purchase is reported, so the splash's restore marks the user premium
        // during launch.
        BillingClient.setOwnedPurchasesForTest(new Purchase(
                "{\"productId\":\"standard_product_weekly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", ""));
        Activity activity = launch();
        assertTrue(new AppPreferences(activity).isPremium());
        open(R.id.fragmentPremium, null);
        tap(view(R.id.continueBTN));
        // A premium user's continue does not buy anything: it toasts the already-pro message and
        // closes the paywall.
        assertEquals("You are already a pro member", ShadowToast.getTextOfLatestToast());
        assertEquals(below, current());
    }
}
