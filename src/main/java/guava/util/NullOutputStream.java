package guava.util;

import java.io.OutputStream;

final class NullOutputStream
        extends OutputStream
{
    @Override
    public final void write(int b) {}
}
