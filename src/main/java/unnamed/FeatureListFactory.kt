package unnamed

/** Builds the share screen's suggestion list (the screen lists the items inside run { }). */
class FeatureListFactory
