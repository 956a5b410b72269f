package unnamed

import android.app.Activity
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier

/** A full-screen ad being shown: its placement and the activity it shows over. */
class AdSession(@JvmField val adIdentifier: AdIdentifier, @JvmField val activity: Activity)
