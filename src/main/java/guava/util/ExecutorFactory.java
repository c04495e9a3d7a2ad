package guava.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ScheduledExecutorService newScheduledExecutor(int poolSize, ThreadFactory threadFactory, int flags);
    ExecutorService newExecutor(ThreadFactory threadFactory, int flags);
}
