package ads

/** Interstitial and banner ads of one placement kind. */
class AdsManager
