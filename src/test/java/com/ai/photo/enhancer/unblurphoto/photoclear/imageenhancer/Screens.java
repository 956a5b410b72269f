package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test support: the app from MainActivity (home), its navigation, and stand-in screens of other issues. */
final class Screens {
    /** A destination of another issue's screen in these tests. */
    public static class OtherScreen extends Fragment {
    }

    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    NavController nav() {
        return host().getNavController();
    }

    Fragment current() {
        idle();
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        idle();
        return nav().getCurrentDestination().getId();
    }

    /** Puts a plain screen at the destination ids, for screens other developers write. */
    void standIn(int... ids) {
        FragmentNavigator navigator = nav().getNavigatorProvider().getNavigator(FragmentNavigator.class);
        for (int id : ids) {
            FragmentNavigator.Destination destination = navigator.createDestination();
            destination.setId(id);
            destination.setClassName(OtherScreen.class.getName());
            nav().getGraph().addDestination(destination);
        }
    }

    /** The view with id on the screen shown. */
    <V extends android.view.View> V view(int id) {
        return current().getView().findViewById(id);
    }

    /** Taps the view with id, a while after the last tap (the app ignores taps 500 ms apart). */
    void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view(id).performClick();
        idle();
    }

    /** Taps the list item at position of the list with id, after scrolling to it. */
    void tapItem(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = view(listId);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }
}
