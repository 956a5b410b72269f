/*
 * Declares two ad operations, loading and showing, that each report through a callback and return
 * a handle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdProvider {

    AdHandle loadAd(Context context, AdCallback adLoadCallback);

    AdHandle showAd(Activity activity, AdCallback adLoadCallback);
}
