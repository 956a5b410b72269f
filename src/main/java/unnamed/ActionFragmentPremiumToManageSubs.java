/*
 * Navigation directions to the manage-subscriptions destination that carry one string argument
 * under the key isFrom. Equality and the hash code depend only on isFrom. Two instances with the
 * same string are therefore equal and interchangeable.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

public final class ActionFragmentPremiumToManageSubs implements NavDirections {

    public final String isFrom;

    public ActionFragmentPremiumToManageSubs(String isFrom) {
        this.isFrom = isFrom;
    }

    @Override
    public final int getActionId() {
        return R.id.action_fragmentPremium_to_fragmentManageSubs;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers can change it without affecting this
        // object.
        Bundle result = new Bundle();
        result.putString("isFrom", this.isFrom);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionFragmentPremiumToManageSubs)) {
            return false;
        }
        ActionFragmentPremiumToManageSubs that = (ActionFragmentPremiumToManageSubs) object;
        // isFrom must not be null, because both this comparison and hashCode dereference it.
        if (this.isFrom.equals(that.isFrom)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.isFrom.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionFragmentPremiumToFragmentManageSubs(isFrom=" + this.isFrom + ")";
    }
}
