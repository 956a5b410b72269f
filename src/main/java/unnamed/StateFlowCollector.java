/*
 * Fills three paywall screens from billing product query results. emit picks the screen by kind,
 * finds the product, stores it on the fragment as its user profile, and writes prices and trial
 * texts into the fragment's view binding. Each screen scans the product's pricing phases for the
 * modes it shows. The two weekly screens switch their views between a trial layout and a paid
 * layout based on the trial length. Every path returns the Unit instance and none suspends, so the
 * continuation is never used.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.christmas.FragmentChristmas;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.premium.FragmentSplashPremium;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.premium.FragmentPremium;
import com.belberen.billing.model.RecurringMode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emit behaviour is chosen by kind, and target is cast to a different type in each case. The kind
 * and target given to a constructor must therefore match, or emit fails with a ClassCastException.
 * Only the app's cases (the paywalls' price fill from the billing products: 4 Christmas, 5 premium,
 * 6 the splash paywall) are kept here; the full class stays in left-out/.
 */
public final class StateFlowCollector implements FlowCollector<Object> {
    /**
     * Read only by the switch in emit and fixed at construction.
     */
    public final int kind;
    /**
     * The fragment whose binding and user profile are written. It is kept as Object and cast
     * inside each case.
     */
    public final Object target;

    /**
     * The coroutine scope is not stored; only the fragment and the kind are kept.
     */
    public StateFlowCollector(BaseFragment baseFragment, CoroutineScope launchScope, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }

    /**
     * General form for callers that hold the target as a plain Object.
     */
    public StateFlowCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        List list;
        Object value2;
        switch (kind) {
            case 4:
                // Only a QuerySuccess changes anything. Other result types return Unit and leave
                // the screen untouched.
                QueryResult queryResult = (QueryResult) value;
                Unit kotlinUnit5 = Unit.INSTANCE;
                FragmentChristmas fragmentChristmas = (FragmentChristmas) target;
                if (queryResult instanceof QuerySuccess) {
                    list = (List) ((QuerySuccess) queryResult).items;
                    // Looks up the monthly basic product and plan in discounted mode. A null
                    // result returns before userProfile is written, so the fragment keeps whatever
                    // profile it held.
                    UserProfile profile = ProductLookup.findProduct(list, "basic_product_monthly", "basic-plan-monthly", RecurringMode.DISCOUNTED);
                    if (profile == null) {
                        return kotlinUnit5;
                    }
                    Iterable phases = profile.pricingPhases;
                    fragmentChristmas.userProfile = profile;
                    // Each of the two loops scans phases from the start and keeps the first phase
                    // in the wanted mode, or null when none has it. Example: [DISCOUNTED 2.99,
                    // ORIGINAL 5.99, DISCOUNTED 3.99] gives discountedPhase 2.99, since the first
                    // match wins, and originalPhase 5.99.
                    Iterator it = phases.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            value2 = it.next();
                            if (((PricingPhaseInfo) value2).recurringMode == RecurringMode.DISCOUNTED) {
                                break;
                            }
                        } else {
                            value2 = null;
                            break;
                        }
                    }
                    PricingPhaseInfo discountedPhase = (PricingPhaseInfo) value2;
                    Iterator it2 = phases.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            value = it2.next();
                            if (((PricingPhaseInfo) value).recurringMode == RecurringMode.ORIGINAL) {
                                break;
                            }
                        } else {
                            value = null;
                            break;
                        }
                    }
                    PricingPhaseInfo originalPhase = (PricingPhaseInfo) value;
                    BindingBase bindingBase = fragmentChristmas.binding;
                    FragmentChristmasBinding christmasBinding = (FragmentChristmasBinding) bindingBase;
                    // A missing original phase passes null, which leaves the original price view
                    // empty.
                    String str = originalPhase != null ? originalPhase.formattedPrice : null;
                    TextView yearLyPriceTV = christmasBinding.tVOriginalPrice;
                    yearLyPriceTV.setText(str);
                    // The plain setText drops the strike-through, so it is applied again after the
                    // original price is set and before the monthly text.
                    fragmentChristmas.strikeThroughOriginalPrice();
                    // The monthly line formats monthly_payment with the discounted price, or with
                    // an empty string when no discounted phase was found, plus the localized
                    // monthly word. With the 2.99 example, the string is filled with 2.99 and the
                    // monthly text.
                    BindingBase bindingBase2 = fragmentChristmas.binding;
                    ((FragmentChristmasBinding) bindingBase2).monthlyPaymentTV.setText(fragmentChristmas.getString(R.string.monthly_payment, discountedPhase != null ? discountedPhase.formattedPrice : "", fragmentChristmas.getString(R.string.monthly)));
                    return kotlinUnit5;
                }
                return kotlinUnit5;
            case 5:
                QueryResult queryResult2 = (QueryResult) value;
                Unit kotlinUnit6 = Unit.INSTANCE;
                FragmentPremium fragmentPremium = (FragmentPremium) target;
                if (queryResult2 instanceof QuerySuccess) {
                    list = (List) ((QuerySuccess) queryResult2).items;
                    // Looks up the weekly standard product and plan in free mode. A null result
                    // returns before userProfile or any view changes.
                    UserProfile profile2 = ProductLookup.findProduct(list, "standard_product_weekly", "standard-plan-weekly", RecurringMode.FREE);
                    if (profile2 == null) {
                        return kotlinUnit6;
                    }
                    Iterable phases2 = profile2.pricingPhases;
                    fragmentPremium.userProfile = profile2;
                    // Logs the full profile at warning level under the BillingManager tag for each
                    // successful lookup.
                    Log.w("BillingManager", "initObserver: " + profile2);
                    // The first ORIGINAL phase gives the weekly price. The first FREE phase, if
                    // any, decides between the trial and paid layouts.
                    Iterator it3 = phases2.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            value2 = it3.next();
                            if (((PricingPhaseInfo) value2).recurringMode == RecurringMode.ORIGINAL) {
                                break;
                            }
                        } else {
                            value2 = null;
                            break;
                        }
                    }
                    PricingPhaseInfo originalPhase2 = (PricingPhaseInfo) value2;
                    Iterator it4 = phases2.iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            value = it4.next();
                            if (((PricingPhaseInfo) value).recurringMode == RecurringMode.FREE) {
                                break;
                            }
                        } else {
                            value = null;
                            break;
                        }
                    }
                    PricingPhaseInfo freePhase = (PricingPhaseInfo) value;
                    BindingBase bindingBase3 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding = (FragmentPremiumBinding) bindingBase3;
                    // Null when no original phase exists, which leaves weeklyPriceTV empty.
                    String str2 = originalPhase2 != null ? originalPhase2.formattedPrice : null;
                    TextView weeklyPriceTV = premiumBinding.weeklyPriceTV;
                    weeklyPriceTV.setText(str2);
                    // The trial layout needs a free phase with trialDays above zero. A trialDays
                    // of 0, a negative value, or no free phase takes the paid layout below.
                    // Example: trialDays 3 sets continueBTN to startFreeTrial and passes 3 into
                    // both the unlimtedTag and enjoy_3_days_free_trial strings.
                    if (freePhase != null) {
                        int i = freePhase.trialDays;
                        if (i > 0) {
                            BindingBase bindingBase4 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding2 = (FragmentPremiumBinding) bindingBase4;
                            TextView btnPurchase = premiumBinding2.continueBTN;
                            btnPurchase.setText(fragmentPremium.getString(R.string.startFreeTrial));
                            BindingBase bindingBase5 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding3 = (FragmentPremiumBinding) bindingBase5;
                            TextView premSubHead = premiumBinding3.premSubHead;
                            premSubHead.setText(fragmentPremium.getString(R.string.unlimtedTag, Integer.valueOf(i)));
                            BindingBase bindingBase6 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding4 = (FragmentPremiumBinding) bindingBase6;
                            TextView weeklyTrialsTv = premiumBinding4.weeklyTrialsTv;
                            weeklyTrialsTv.setText(fragmentPremium.getString(R.string.enjoy_3_days_free_trial, Integer.valueOf(i)));
                            BindingBase bindingBase7 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding5 = (FragmentPremiumBinding) bindingBase7;
                            View checkMark = premiumBinding5.checkMark;
                            // 0 is View.VISIBLE, so the check mark, the cancel anytime view and
                            // the trial line are all shown for a trial.
                            checkMark.setVisibility(0);
                            BindingBase bindingBase8 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding6 = (FragmentPremiumBinding) bindingBase8;
                            View cancelAnytime = premiumBinding6.cancelAnytime;
                            cancelAnytime.setVisibility(0);
                            BindingBase bindingBase9 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding7 = (FragmentPremiumBinding) bindingBase9;
                            TextView paymentDesc = premiumBinding7.paymentDesc;
                            paymentDesc.setText(fragmentPremium.getString(R.string.noPayment));
                            BindingBase bindingBase10 = fragmentPremium.binding;
                            FragmentPremiumBinding premiumBinding8 = (FragmentPremiumBinding) bindingBase10;
                            TextView weeklyTrialsTv2 = premiumBinding8.weeklyTrialsTv;
                            weeklyTrialsTv2.setVisibility(0);
                            // Returning here keeps the paid layout from overwriting the trial
                            // texts just written.
                            return kotlinUnit6;
                        }
                    }
                    // Paid layout. It resets every view the trial branch changes, so an emission
                    // without a trial that follows one with a trial leaves no trial text or marks
                    // showing. weeklyTrialsTv is hidden and keeps its old text.
                    BindingBase bindingBase11 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding9 = (FragmentPremiumBinding) bindingBase11;
                    TextView btnPurchase2 = premiumBinding9.continueBTN;
                    btnPurchase2.setText(fragmentPremium.getString(R.string.continues));
                    BindingBase bindingBase12 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding10 = (FragmentPremiumBinding) bindingBase12;
                    TextView premSubHead2 = premiumBinding10.premSubHead;
                    premSubHead2.setText(fragmentPremium.getString(R.string.unlimited_access));
                    BindingBase bindingBase13 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding11 = (FragmentPremiumBinding) bindingBase13;
                    View checkMark2 = premiumBinding11.checkMark;
                    // 8 is View.GONE, so the hidden views give up their space in the layout.
                    checkMark2.setVisibility(8);
                    BindingBase bindingBase14 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding12 = (FragmentPremiumBinding) bindingBase14;
                    View cancelAnytime2 = premiumBinding12.cancelAnytime;
                    cancelAnytime2.setVisibility(8);
                    BindingBase bindingBase15 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding13 = (FragmentPremiumBinding) bindingBase15;
                    TextView paymentDesc2 = premiumBinding13.paymentDesc;
                    paymentDesc2.setText(fragmentPremium.getString(R.string.cancel_anytime_auto_renewal));
                    BindingBase bindingBase16 = fragmentPremium.binding;
                    FragmentPremiumBinding premiumBinding14 = (FragmentPremiumBinding) bindingBase16;
                    TextView weeklyTrialsTv3 = premiumBinding14.weeklyTrialsTv;
                    weeklyTrialsTv3.setVisibility(8);
                    return kotlinUnit6;
                }
                return kotlinUnit6;
            case 6:
                QueryResult queryResult3 = (QueryResult) value;
                Unit kotlinUnit7 = Unit.INSTANCE;
                // The splash paywall uses the same lookup and layout switch as case 5, but on a
                // PremiumFeaturesBinding. It sets the profile through setUserProfile and writes no
                // log line.
                FragmentSplashPremium fragmentSplashPremium = (FragmentSplashPremium) target;
                if (queryResult3 instanceof QuerySuccess) {
                    list = (List) ((QuerySuccess) queryResult3).items;
                    // A null product returns before setUserProfile is called, leaving the screen
                    // as it was.
                    UserProfile profile3 = ProductLookup.findProduct(list, "standard_product_weekly", "standard-plan-weekly", RecurringMode.FREE);
                    if (profile3 == null) {
                        return kotlinUnit7;
                    }
                    Iterable phases3 = profile3.pricingPhases;
                    fragmentSplashPremium.setUserProfile(profile3);
                    // Keeps the first ORIGINAL phase and the first FREE phase, each null when
                    // missing.
                    Iterator it5 = phases3.iterator();
                    while (true) {
                        if (it5.hasNext()) {
                            value2 = it5.next();
                            if (((PricingPhaseInfo) value2).recurringMode == RecurringMode.ORIGINAL) {
                                break;
                            }
                        } else {
                            value2 = null;
                            break;
                        }
                    }
                    PricingPhaseInfo originalPhase3 = (PricingPhaseInfo) value2;
                    Iterator it6 = phases3.iterator();
                    while (true) {
                        if (it6.hasNext()) {
                            value = it6.next();
                            if (((PricingPhaseInfo) value).recurringMode == RecurringMode.FREE) {
                                break;
                            }
                        } else {
                            value = null;
                            break;
                        }
                    }
                    PricingPhaseInfo freePhase2 = (PricingPhaseInfo) value;
                    BindingBase bindingBase17 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding = (PremiumFeaturesBinding) bindingBase17;
                    // Null when there is no original phase, which leaves weeklyPriceText empty.
                    String str3 = originalPhase3 != null ? originalPhase3.formattedPrice : null;
                    TextView weeklyPriceText = splashBinding.weeklyPriceText;
                    weeklyPriceText.setText(str3);
                    // The trial layout applies only to a free phase with a positive trialDays.
                    // Every other case falls to the paid layout.
                    if (freePhase2 != null) {
                        int i2 = freePhase2.trialDays;
                        if (i2 > 0) {
                            BindingBase bindingBase18 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding2 = (PremiumFeaturesBinding) bindingBase18;
                            TextView btnPurchase3 = splashBinding2.btnPurchase;
                            btnPurchase3.setText(fragmentSplashPremium.getString(R.string.startFreeTrial));
                            BindingBase bindingBase19 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding3 = (PremiumFeaturesBinding) bindingBase19;
                            TextView premSubHead3 = splashBinding3.premSubHead;
                            premSubHead3.setText(fragmentSplashPremium.getString(R.string.unlimtedTag, Integer.valueOf(i2)));
                            BindingBase bindingBase20 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding4 = (PremiumFeaturesBinding) bindingBase20;
                            TextView weeklyTrialsText = splashBinding4.weeklyTrialsText;
                            weeklyTrialsText.setText(fragmentSplashPremium.getString(R.string.enjoy_3_days_free_trial, Integer.valueOf(i2)));
                            BindingBase bindingBase21 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding5 = (PremiumFeaturesBinding) bindingBase21;
                            View checkMark3 = splashBinding5.checkMark;
                            checkMark3.setVisibility(0);
                            BindingBase bindingBase22 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding6 = (PremiumFeaturesBinding) bindingBase22;
                            View cancelAnytime3 = splashBinding6.cancelAnytime;
                            cancelAnytime3.setVisibility(0);
                            BindingBase bindingBase23 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding7 = (PremiumFeaturesBinding) bindingBase23;
                            TextView paymentDesc3 = splashBinding7.paymentDesc;
                            // The trial texts take the day count from the phase, so trialDays 5
                            // puts 5 into both the subhead and the trial line above.
                            paymentDesc3.setText(fragmentSplashPremium.getString(R.string.noPayment));
                            BindingBase bindingBase24 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding8 = (PremiumFeaturesBinding) bindingBase24;
                            TextView weeklyTrialsText2 = splashBinding8.weeklyTrialsText;
                            weeklyTrialsText2.setVisibility(0);
                            return kotlinUnit7;
                        }
                    }
                    // Paid layout. It resets the six views the trial branch writes, swapping the
                    // texts back and hiding checkMark, cancelAnytime and weeklyTrialsText with 8,
                    // View.GONE.
                    BindingBase bindingBase25 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding9 = (PremiumFeaturesBinding) bindingBase25;
                    TextView btnPurchase4 = splashBinding9.btnPurchase;
                    btnPurchase4.setText(fragmentSplashPremium.getString(R.string.continues));
                    BindingBase bindingBase26 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding10 = (PremiumFeaturesBinding) bindingBase26;
                    TextView premSubHead4 = splashBinding10.premSubHead;
                    premSubHead4.setText(fragmentSplashPremium.getString(R.string.unlimited_access));
                    BindingBase bindingBase27 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding11 = (PremiumFeaturesBinding) bindingBase27;
                    View checkMark4 = splashBinding11.checkMark;
                    checkMark4.setVisibility(8);
                    BindingBase bindingBase28 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding12 = (PremiumFeaturesBinding) bindingBase28;
                    View cancelAnytime4 = splashBinding12.cancelAnytime;
                    cancelAnytime4.setVisibility(8);
                    BindingBase bindingBase29 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding13 = (PremiumFeaturesBinding) bindingBase29;
                    TextView paymentDesc4 = splashBinding13.paymentDesc;
                    paymentDesc4.setText(fragmentSplashPremium.getString(R.string.cancel_anytime_auto_renewal));
                    BindingBase bindingBase30 = fragmentSplashPremium.binding;
                    PremiumFeaturesBinding splashBinding14 = (PremiumFeaturesBinding) bindingBase30;
                    TextView weeklyTrialsText3 = splashBinding14.weeklyTrialsText;
                    weeklyTrialsText3.setVisibility(8);
                    return kotlinUnit7;
                }
                return kotlinUnit7;
            default:
                // Kinds other than 4, 5 and 6 return Unit without casting the value or the target.
                return Unit.INSTANCE;
        }
    }
}
