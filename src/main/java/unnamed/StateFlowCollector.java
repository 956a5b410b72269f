package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.premium.FragmentSplashPremium;
import com.belberen.billing.model.RecurringMode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emit behaviour is chosen by kind, and target is cast to a different type in each case. The kind
 * and target given to a constructor must therefore match, or emit fails with a ClassCastException.
 * Only the app's cases that the build's files construct are kept here (6: the splash paywall's
 * plan); the rest of the class stays in left-out/.
 */
public final class StateFlowCollector implements FlowCollector<Object> {
    public final int kind;
    public final Object target;

    /**
     * The launch scope is not stored; only the fragment is kept as target.
     */
    public StateFlowCollector(BaseFragment baseFragment, CoroutineScope launchScope, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        List list;
        Object value2;
        switch (kind) {
            case 6:
                QueryResult queryResult3 = (QueryResult) value;
                Unit kotlinUnit7 = Unit.INSTANCE;
                // This case does the same work as case 5 on the splash binding, whose fields are
                // weeklyPriceText and weeklyTrialsText, and writes no log.
                FragmentSplashPremium fragmentSplashPremium = (FragmentSplashPremium) target;
                if (queryResult3 instanceof QuerySuccess) {
                    list = (List) ((QuerySuccess) queryResult3).items;
                    UserProfile profile3 = ProductLookup.findProduct(list, "standard_product_weekly", "standard-plan-weekly", RecurringMode.FREE);
                    if (profile3 == null) {
                        return kotlinUnit7;
                    }
                    Iterable phases3 = profile3.pricingPhases;
                    fragmentSplashPremium.setUserProfile(profile3);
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
                    String str3 = originalPhase3 != null ? originalPhase3.formattedPrice : null;
                    TextView weeklyPriceText = splashBinding.weeklyPriceText;
                    weeklyPriceText.setText(str3);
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
                            paymentDesc3.setText(fragmentSplashPremium.getString(R.string.noPayment));
                            BindingBase bindingBase24 = fragmentSplashPremium.binding;
                            PremiumFeaturesBinding splashBinding8 = (PremiumFeaturesBinding) bindingBase24;
                            TextView weeklyTrialsText2 = splashBinding8.weeklyTrialsText;
                            weeklyTrialsText2.setVisibility(0);
                            return kotlinUnit7;
                        }
                    }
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
                return Unit.INSTANCE;
        }
    }
}
