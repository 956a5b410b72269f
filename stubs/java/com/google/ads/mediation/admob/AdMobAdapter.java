// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served: the AdMob
// adapter class, the key under which a request carries AdMob's own extras (e.g. "collapsible").
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
