// Stand-in for the instance-id result of the token service's client library.
package com.google.firebase.iid;

public interface InstanceIdResult
{
    String getToken();
}
