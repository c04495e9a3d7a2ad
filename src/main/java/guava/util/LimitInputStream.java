package guava.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class LimitInputStream
        extends FilterInputStream
{
    private long bytesLeft;
    private long markLimit = -1L;

    LimitInputStream(InputStream in, long limit)
    {
        super(in);
        Preconditions.checkNotNull(in);
        this.bytesLeft = limit;
    }

    @Override
    public final int available()
            throws IOException
    {
        return (int)Math.min(this.in.available(), this.bytesLeft);
    }

    @Override
    public final synchronized void mark(int readLimit)
    {
        this.in.mark(readLimit);
        this.markLimit = this.bytesLeft;
    }

    @Override
    public final int read()
            throws IOException
    {
        if (this.bytesLeft == 0L) {
            return -1;
        }
        int result = this.in.read();
        if (result != -1) {
            this.bytesLeft -= 1L;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length)
            throws IOException
    {
        long remaining = this.bytesLeft;
        if (remaining == 0L) {
            return -1;
        }
        length = (int)Math.min(length, remaining);
        int count = this.in.read(buffer, offset, length);
        if (count != -1) {
            this.bytesLeft -= count;
        }
        return count;
    }

    @Override
    public final synchronized void reset()
            throws IOException
    {
        if (this.in.markSupported())
        {
            long saved = this.markLimit;
            if (saved != -1L)
            {
                this.in.reset();
                this.bytesLeft = saved;
                return;
            }
            throw new IOException("Mark not set");
        }
        throw new IOException("Mark not supported");
    }

    @Override
    public final long skip(long count)
            throws IOException
    {
        long skipped = this.in.skip(Math.min(count, this.bytesLeft));
        this.bytesLeft -= skipped;
        return skipped;
    }
}
