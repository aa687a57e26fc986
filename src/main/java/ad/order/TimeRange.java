/*
 * Plain holder for a start and end time plus a key-value string pair.
 */
package ad.order;

import androidx.annotation.RestrictTo;

/**
 * 时间段
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TimeRange {
    /** 起始时间 */
    public long startTime;
    /** 结束时间 */
    public long endTime;
    public String key;
    public String value;
}
