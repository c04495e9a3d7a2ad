package guava.util;

final class MapSuppressionStrategy
        extends SuppressionStrategy
{
    private final ThrowableCache suppressionCache = new ThrowableCache();

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed)
    {
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        this.suppressionCache.getOrCreateList(throwable, true).add(suppressed);
    }
}
