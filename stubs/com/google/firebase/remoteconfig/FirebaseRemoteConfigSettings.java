// Stand-in for the fetch settings of the remote-config client library.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings
{
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode)
    {
        this.developerMode = developerMode;
    }

    public static final class Builder
    {
        private boolean developerMode;

        public Builder setDeveloperModeEnabled(boolean developerMode)
        {
            this.developerMode = developerMode;
            return this;
        }

        public FirebaseRemoteConfigSettings build()
        {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
