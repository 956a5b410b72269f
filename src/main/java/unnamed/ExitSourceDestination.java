package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** To the subscription screen, with the screen it was opened from as "source". */
public final class ExitSourceDestination implements NavDirections {
    public final String source;

    public ExitSourceDestination(String source) {
        this.source = source;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_fragmentManageSubs;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("source", source);
        return result;
    }
}
