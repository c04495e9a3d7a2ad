package guava.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Closeables
{
    private static final Logger logger = Logger.getLogger(Closeables.class.getName());

    private Closeables() {}

    public static void closeQuietly(@NullableDecl InputStream inputStream)
    {
        if (inputStream == null) {
            return;
        }
        try
        {
            inputStream.close();
        }
        catch (IOException e)
        {
            logger.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", e);
        }
    }
}
