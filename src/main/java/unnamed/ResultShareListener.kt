package unnamed

/** Marks a screen that the share suggestions report to. */
interface ResultShareListener
