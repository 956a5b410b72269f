/*
 * Runs the subscription screen's actions as a no-argument function, with the kind fixed when it is
 * built. Kind 1 returns a new pager adapter. Kinds 0 and 2, and any other value, navigate and
 * return Unit.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs;

import kotlin.jvm.functions.Function0;

import navigation.PremiumCallback;

/**
 * Actions of the subscription screen, by kind: 0 back to the screen below the paywall it was opened
 * from, 1 creates the slides adapter, 2 close (the back rules of the source), 3 the manage button
 * (closes the screen).
 */
public final class ManageSubsAction implements Function0, NoArgAction {
    private final FragmentManageSubs fragment;
    private final int kind;

    public ManageSubsAction(FragmentManageSubs fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // A PremiumCallback is built with this screen's id, the premium destination id and
                // true, and is invoked at once.
                new PremiumCallback(fragment, R.id.fragmentManageSubs, R.id.fragmentPremium, true).invoke();
                break;
            case 1:
                return new SubscriptionPagerAdapter(fragment);
            case 2:
                fragment.onBackPress();
                break;
            // Every kind outside 0 to 2 ends up here and leaves through the screen's own
            // destination id.
            default:
                fragment.navigateToId(R.id.fragmentManageSubs);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
