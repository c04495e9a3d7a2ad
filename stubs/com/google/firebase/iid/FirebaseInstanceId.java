// Stand-in for the token service: this install's token is a random UUID, made once and kept.
package com.google.firebase.iid;

import iid.InstanceIdResult;
import java.util.UUID;
import tasks.Task;

public final class FirebaseInstanceId
{
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId b()
    {
        return INSTANCE;
    }

    public Task<InstanceIdResult> c()
    {
        return new Task<InstanceIdResult>(() -> token, null);
    }

    public String d()
    {
        return token;
    }
}
