package storage

/** The app's storage service, resolved by the DI holder; no screen calls it yet. */
class StorageManager
