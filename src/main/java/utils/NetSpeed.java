/*
 * Turns the growth of the received-byte counter between two calls into a formatted per-second
 * rate. The previous count and time live in the instance, so the same object must be polled
 * repeatedly.
 */
package utils;

import android.net.TrafficStats;

/**
 * 计算当前下载网速
 */
public class NetSpeed {

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * @return 如 "12.5 KB/s"
     */
    public String getNetSpeed(int uid) {
        long nowTotalRxBytes = TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long time = nowTimeStamp - lastTimeStamp;
        // The first call has no previous timestamp and reports 0. For example, 51200 bytes over
        // 2000 ms gives 51200*1000/2000 = 25600 B/s, shown as "25.0 KB/s".
        long speed = lastTimeStamp == 0 || time <= 0 ? 0 : (nowTotalRxBytes - lastTotalRxBytes) * 1000 / time;
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        // From 1048576 B/s upward the rate is shown in MB/s.
        if (speed >= 1024 * 1024) {
            return String.format("%.1f MB/s", speed / 1024f / 1024f);
        }
        return String.format("%.1f KB/s", speed / 1024f);
    }
}
