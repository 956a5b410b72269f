package ads

/** The ad layer's repository, resolved by the DI holder; no screen calls it yet. */
class AdsRepository
