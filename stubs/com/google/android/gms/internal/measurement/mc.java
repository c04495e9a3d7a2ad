// Stand-in for the analytics client's internal measurement delegate: AnalyticsWrapper only holds it.
package com.google.android.gms.internal.measurement;

public class mc {}
