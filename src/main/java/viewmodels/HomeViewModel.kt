package viewmodels

/** The Christmas paywall's own view model; the screen only creates it. */
class HomeViewModel
