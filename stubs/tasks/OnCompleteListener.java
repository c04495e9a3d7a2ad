// Stand-in for the completion listener of the Google Play services client library.
package tasks;

public interface OnCompleteListener<T>
{
    void a(Task<T> task);
}
