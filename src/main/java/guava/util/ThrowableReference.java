package guava.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableReference
        extends WeakReference<Throwable>
{
    private final int identityHash;

    public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> queue)
    {
        super(throwable, queue);
        if (throwable != null)
        {
            this.identityHash = System.identityHashCode(throwable);
            return;
        }
        throw new NullPointerException("The referent cannot be null");
    }

    @Override
    public final boolean equals(Object object)
    {
        if ((object != null) && (object.getClass() == ThrowableReference.class))
        {
            if (this == object) {
                return true;
            }
            ThrowableReference other = (ThrowableReference)object;
            if ((this.identityHash == other.identityHash) && (get() == other.get())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.identityHash;
    }
}
