/*
 * Directions for the action to the premium screen, with no arguments. Each call returns a new
 * empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** To the premium screen. */
public final class PremiumPaywallDestination implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_global_fragmentPremium;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
