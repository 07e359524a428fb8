/*
 * Reads integer extras from the sticky intent that registerReceiver returns for a null receiver,
 * and turns them into a level, a percent and a charging flag. getInstance builds one shared
 * tracker that holds the first context passed in. recordSample appends the packed value from
 * getCombinedLevel and trims the list. getRecentLevels reads back at most the newest ten. The
 * history methods are synchronized on the tracker, and the combined and percent-string readers
 * take the same lock around their intent reads.
 */
package battery.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

import java.util.ArrayList;
import java.util.List;

@JProtect
@Keep
public class BatteryTracker {
    /**
     * Volatile is needed for the double-checked locking below, so other threads never see a partly
     * constructed tracker.
     */
    private static volatile BatteryTracker instance;
    /**
     * Packed level and percent values, oldest first. On trim the list is replaced, not just
     * cleared, so it is only touched under the tracker's lock.
     */
    private List<Integer> levelHistory = new ArrayList<>();
    private Context context = null;

    private BatteryTracker(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept. Once the instance exists, later contexts are ignored.
     */
    public static BatteryTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryTracker.class) {
                if (instance == null) {
                    instance = new BatteryTracker(context);
                }
            }
        }
        return instance;
    }

    public synchronized void recordSample() {
        Integer combined = getCombinedLevel();
        if (combined == null) {
            return;
        }
        levelHistory.add(combined);
        try {
            int size = levelHistory.size();
            // Once more than 20 samples have piled up, keep only the latest 10
            if (size > 20) {
                // Example: the 21st add makes the size 21, so indices 11 to 20 are copied and the
                // list drops to 10. It then grows back to 21 before the next trim.
                List<Integer> newList = new ArrayList<>(levelHistory.subList(size - 10, size));
                levelHistory.clear();
                levelHistory = newList;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns -1 when no sticky intent matches, 1 when the status extra is 2 or 5, and 0 for any
     * other status, including the -1 default.
     */
    public int getChargingStatus() {
        IntentFilter ifilter = new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        // A null receiver registers nothing; the call only returns the last sticky intent matching
        // the filter, or null.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus == null) {
            return -1;
        }
        int status = batteryStatus.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        boolean isCharging = status == 2 || status == 5;
        return isCharging ? 1 : 0;
    }

    public int getBatteryPercent() {
        IntentFilter ifilter = new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus == null) {
            return -1;
        }
        int level = batteryStatus.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        int scale = batteryStatus.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
        // Rounds level over scale as a percent to one decimal, then integer division drops the
        // fraction. For example, 57.96 becomes 579.6, rounds to 580, and 580 / 10 gives 58.
        return Math.round((level / (float) scale * 100) * 10) / 10;
    }

    public int getBatteryLevel() {
        IntentFilter ifilter = new IntentFilter((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}));
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        if (batteryStatus == null) {
            return -1;
        }
        // Raw level extra, or -1 when absent.
        return batteryStatus.getIntExtra((String) StringDecoder.decode(16777217, 0, 0L, "", new byte[]{}), -1);
    }

    /**
     * Copies up to the newest ten entries into a new array, oldest first. A size of 15 gives
     * fromIndex 5 and ten values. A size of 4 gives fromIndex -6, which is clamped to 0, so all
     * four are returned. An empty history, or any failure while copying, returns an empty array.
     */
    public synchronized int[] getRecentLevels() {
        int size = levelHistory.size();
        if (size <= 0) {
            return new int[0];
        }
        if (size == 1) {
            return new int[]{levelHistory.get(0)};
        }
        try {
            int fromIndex = size - 10;
            if (fromIndex <= 0) {
                fromIndex = 0;
            }
            List<Integer> subList = levelHistory.subList(fromIndex, size);
            int[] result = new int[subList.size()];
            for (int i = 0; i < subList.size(); i++) {
                result[i] = subList.get(i);
            }
            return result;
        } catch (Throwable e) {
            return new int[0];
        }
    }

    /**
     * Packs both readings as level * 10000 + percent, so level 57 and percent 57 give 570057. With
     * a nonnegative level and a percent from 0 to 100, value / 10000 and value % 10000 recover
     * them. Any exception from the reads returns -10001 instead.
     */
    @SuppressLint("DefaultLocale")
    public Integer getCombinedLevel() {
        int batteryLevel;
        int batteryPercent;
        try {
            synchronized (this) {
                batteryLevel = getBatteryLevel();
                batteryPercent = getBatteryPercent();
            }
        } catch (Exception e) {
            return -10001;
        }
        return batteryLevel * 10000 + batteryPercent;
    }

    /**
     * Returns the percent as a decimal string, or "-1" when the read throws an exception.
     */
    public String getPercentString() {
        int percent = -1;
        try {
            synchronized (this) {
                percent = getBatteryPercent();
            }
        } catch (Exception e) {
        }
        return percent + "";
    }
}
