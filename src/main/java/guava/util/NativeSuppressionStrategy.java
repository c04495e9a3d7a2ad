package guava.util;

final class NativeSuppressionStrategy
        extends SuppressionStrategy
{
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed)
    {
        throwable.addSuppressed(suppressed);
    }
}
