// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the reward of a
// rewarded ad (the app reads none of its fields).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
