package analytics;

import com.google.android.gms.internal.measurement.mc;

public class AnalyticsWrapper
{
    private final mc delegate;

    public AnalyticsWrapper(mc delegate)
    {
        this.delegate = delegate;
    }
}
