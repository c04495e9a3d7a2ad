// Stand-in for the instance-id result of the token service's client library.
package iid;

public interface InstanceIdResult
{
    String a();
}
