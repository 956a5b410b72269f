package remoteconfig

/** Remote Config and its values for the app. */
class RemoteConfigViewModel
