// Stand-in for the remote-config client and its server: no server is reached, a fetch
// succeeds with no values and activating it changes nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig
{
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance()
    {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings)
    {
        this.settings = settings;
    }

    public Task<Void> fetch(long cacheExpirationSeconds)
    {
        return Tasks.forResult(null);
    }

    public boolean activateFetched()
    {
        return false;
    }
}
