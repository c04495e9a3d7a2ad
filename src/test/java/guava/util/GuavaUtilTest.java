package guava.util;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class GuavaUtilTest
{
    private static final byte[] DATA = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    @Test
    public void limitedStreamEndsAfterLimitAndResetsToMark() throws IOException
    {
        InputStream in = ByteStreams.limit(new ByteArrayInputStream(DATA), 10);
        assertEquals(10, in.available());
        assertEquals(0, in.read());
        assertEquals(2, in.skip(2));
        in.mark(100);
        byte[] buffer = new byte[20];
        assertEquals(7, in.read(buffer, 0, buffer.length));
        assertEquals(9, buffer[6]);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, buffer.length));
        assertEquals(0, in.skip(5));
        assertEquals(0, in.available());

        in.reset();
        assertEquals(7, in.available());
        assertEquals(3, in.read());

        InputStream unmarked = ByteStreams.limit(new ByteArrayInputStream(DATA), 5);
        assertEquals("Mark not set", assertThrows(IOException.class, unmarked::reset).getMessage());
        InputStream unmarkable = ByteStreams.limit(new FilterInputStream(new ByteArrayInputStream(DATA)) {
            @Override
            public boolean markSupported()
            {
                return false;
            }
        }, 5);
        assertEquals("Mark not supported", assertThrows(IOException.class, unmarkable::reset).getMessage());
    }

    @Test
    public void closeQuietlyClosesAcceptsNullAndLogsFailure()
    {
        boolean[] closed = {false};
        Closeables.closeQuietly(new ByteArrayInputStream(DATA) {
            @Override
            public void close()
            {
                closed[0] = true;
            }
        });
        assertTrue(closed[0]);
        Closeables.closeQuietly(null);

        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record)
            {
                records.add(record);
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        };
        Logger logger = Logger.getLogger(Closeables.class.getName());
        logger.addHandler(handler);
        IOException failure = new IOException("close failed");
        try {
            Closeables.closeQuietly(new InputStream() {
                @Override
                public int read()
                {
                    return -1;
                }

                @Override
                public void close() throws IOException
                {
                    throw failure;
                }
            });
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals(Level.WARNING, records.get(0).getLevel());
        assertSame(failure, records.get(0).getThrown());
    }

    @Test
    public void checkNotNullReturnsReferenceOrThrows()
    {
        String reference = "value";
        assertSame(reference, Preconditions.checkNotNull(reference));
        assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
    }

    @Test
    public void executorsRunOnThreadsOfTheGivenFactory() throws Exception
    {
        ThreadFactory factory = runnable -> new Thread(runnable, "from-factory");
        DefaultExecutorFactory executors = new DefaultExecutorFactory();
        ScheduledExecutorService scheduled = executors.newScheduledExecutor(4, factory, 0);
        ExecutorService single = executors.newExecutor(factory, 0);
        try {
            assertEquals("from-factory", scheduled.schedule(() -> Thread.currentThread().getName(), 1, MILLISECONDS).get());
            assertEquals("from-factory", single.submit(() -> Thread.currentThread().getName()).get());
        } finally {
            scheduled.shutdown();
            single.shutdown();
        }
    }

    @Test
    public void suppressionIsNativeOrKeptPerThrowableByIdentity()
    {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        new NativeSuppressionStrategy().addSuppressed(main, other);
        assertArrayEquals(new Throwable[] {other}, main.getSuppressed());

        MapSuppressionStrategy strategy = new MapSuppressionStrategy();
        assertThrows(IllegalArgumentException.class, () -> strategy.addSuppressed(main, main));
        assertThrows(NullPointerException.class, () -> strategy.addSuppressed(main, null));

        ThrowableCache cache = new ThrowableCache();
        Exception first = new EqualException();
        List<Throwable> list = cache.getOrCreateList(first, true);
        assertSame(list, cache.getOrCreateList(first, true));
        assertNotSame(list, cache.getOrCreateList(new EqualException(), true));
    }

    // Equal to every other EqualException, so only identity tells two apart.
    private static final class EqualException extends Exception
    {
        @Override
        public boolean equals(Object other)
        {
            return other instanceof EqualException;
        }

        @Override
        public int hashCode()
        {
            return 1;
        }
    }
}
