package guava.util;

import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams
{
    private static final OutputStream NULL_OUTPUT_STREAM = new NullOutputStream();

    public static InputStream limit(InputStream in, long limit)
    {
        return new LimitInputStream(in, limit);
    }
}
