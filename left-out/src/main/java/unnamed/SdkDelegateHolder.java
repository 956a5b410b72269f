/*
 * Chooses the platform delegate once per instance: the modern one on API level 34 and above, the
 * legacy one below.
 */
package unnamed;

import android.os.Build;

public final class SdkDelegateHolder implements DelegateHolder {
    public final PlatformDelegate delegate = Build.VERSION.SDK_INT >= 34 ? ModernPlatformDelegate.INSTANCE : DefaultDelegates.LEGACY;

    public SdkDelegateHolder() {
        ListHelpers.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
