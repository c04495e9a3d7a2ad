package guava.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableCache
{
    private final ConcurrentHashMap<ThrowableReference, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75F, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getOrCreateList(Throwable throwable, boolean create)
    {
        // Drop entries whose throwables have been garbage collected.
        for (;;)
        {
            Reference<? extends Throwable> reference = this.referenceQueue.poll();
            if (reference == null) {
                break;
            }
            this.cache.remove(reference);
        }
        ThrowableReference key = new ThrowableReference(throwable, null);
        List<Throwable> list = this.cache.get(key);
        if (list != null) {
            return list;
        }
        Vector<Throwable> created = new Vector<>(2);
        List<Throwable> existing = this.cache.putIfAbsent(new ThrowableReference(throwable, this.referenceQueue), created);
        if (existing == null) {
            return created;
        }
        return existing;
    }
}
