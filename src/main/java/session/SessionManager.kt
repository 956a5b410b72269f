package session

/** The app's session service, resolved by the DI holder; no screen calls it yet. */
class SessionManager
