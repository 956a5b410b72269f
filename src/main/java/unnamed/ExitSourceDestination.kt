package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** To the premium screen, telling it which screen the user left ([source]). */
data class ExitSourceDestination(val source: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_fragmentPremium

    override fun getArguments(): Bundle = Bundle().apply { putString("source", source) }
}
