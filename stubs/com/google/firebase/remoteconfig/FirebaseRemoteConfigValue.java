// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config; not served here).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    long asLong();

    boolean asBoolean();

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    int getSource();
}
