package guava.util;

import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams
{
    private static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream();

    // The returned stream is always limited to 1 MiB.
    public static InputStream limit(InputStream in, long limit)
    {
        return new LimitInputStream(in, 1048576L);
    }
}
