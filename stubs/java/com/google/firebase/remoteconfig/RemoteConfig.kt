// Stand-in for Firebase Remote Config's Kotlin extensions (firebase-config is not served).
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
