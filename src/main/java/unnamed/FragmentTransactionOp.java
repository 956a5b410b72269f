/*
 * Mutable record of one fragment operation: an index, the fragment, a transitioning flag, four
 * animation ids, and current and target lifecycle states.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentTransactionOp {
    public int index;
    public Fragment fragment;
    public boolean transitioning;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public Lifecycle.State currentState;
    public Lifecycle.State targetState;

    public FragmentTransactionOp(Fragment fragment, int id) {
        index = id;
        this.fragment = fragment;
        transitioning = false;
        currentState = Lifecycle.State.RESUMED;
        targetState = Lifecycle.State.RESUMED;
    }

    /**
     * Differs from the two-argument constructor only in setting transitioning to true.
     */
    public FragmentTransactionOp(Fragment fragment, int id, int transit) {
        index = id;
        this.fragment = fragment;
        transitioning = true;
        currentState = Lifecycle.State.RESUMED;
        targetState = Lifecycle.State.RESUMED;
    }

    /**
     * Leaves every field at its default: 0, null, false, and null lifecycle states.
     */
    public FragmentTransactionOp() {}
}
