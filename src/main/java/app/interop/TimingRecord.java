/*
 * Holds one timed span: a name and category, a start time from System.nanoTime taken at
 * construction (only meaningful as a difference, not as a clock time), an attribute map, and end
 * and duration fields that stay 0 until assigned.
 */
package app.interop;

import java.util.HashMap;

public final class TimingRecord {
    public final String name;
    public final String category;
    public final long startNanos;
    public final HashMap attributes;
    public boolean finished;
    public long endNanos;
    public long durationNanos;

    public TimingRecord(String name, String category) {
        this.name = name;
        this.category = category;
        this.startNanos = System.nanoTime();
        this.attributes = new HashMap();
        this.finished = false;
        this.endNanos = 0L;
        this.durationNanos = 0L;
    }
}
