// Stand-in for the task of the Google Play services client library: a finished task
// holding a result or an exception.
package tasks;

public final class Task<T>
{
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception)
    {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> b(OnCompleteListener<T> listener)
    {
        listener.a(this);
        return this;
    }

    public boolean m()
    {
        return exception == null;
    }

    public Exception h()
    {
        return exception;
    }

    public T i()
    {
        return result;
    }
}
