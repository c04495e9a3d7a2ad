// Stand-in for the remote-config client and its server: no server is reached, a fetch
// succeeds with no values and activating it changes nothing.
package com.google.firebase.remoteconfig;

import config.FetchConfigSettings;
import tasks.Task;

public final class FirebaseRemoteConfig
{
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FetchConfigSettings settings;

    public static FirebaseRemoteConfig c()
    {
        return INSTANCE;
    }

    public void d(FetchConfigSettings settings)
    {
        this.settings = settings;
    }

    public Task<Void> b(long cacheExpirationSeconds)
    {
        return new Task<>(null, null);
    }

    public boolean a()
    {
        return false;
    }
}
