/*
 * Counts ad impressions and keeps the running total in MMKV so it survives new instances. The
 * constructor loads the stored count, defaulting to 0. onAdShown first asks the user service for
 * an attribution time and, when that time is more than a day old, returns without counting.
 * Otherwise it increments the count under the write lock, reports the new value to the callback as
 * a string and writes it back to storage. onAdRequested does no counting, and getPlacementId
 * returns a fixed id.
 */
package unnamed;

import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告计数器
 */
public class AdImpressionCounter implements AdCallback {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String TIMESTAMP_KEY = StringDecoder.decode("");
    public static final String COUNT_KEY = StringDecoder.decode("");

    /**
     * Only the write lock is taken in this class; it makes the increment, the callback and the
     * persist step one unit per call.
     */
    public final ReadWriteLock countLock = new ReentrantReadWriteLock();
    /**
     * In-memory count, seeded from storage in the constructor and raised by one per counted
     * impression.
     */
    public int showCount;
    public final MMKV storage;

    public AdImpressionCounter() {
        // 初始化MMKV实例
        storage = StorageFactory.getStorage(StringDecoder.decode(""));
        // A missing stored value reads as 0, so a first run starts counting at 1.
        showCount = storage.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void onAdRequested(AdLoader placement, AdCallback.ResultListener callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804676323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdShown(AdCallback.ResultListener callback) {
        long startTime = System.currentTimeMillis();
        // 检查用户归因时间
        IUserService service = ServiceLocator.getService(IUserService.class);
        if (service != null) {
            long userAttributionTime = service.getUserAttributionTime();
            // Example: an attribution time 25 hours ago gives about 90,000,000 ms, above
            // DAY_IN_MILLIS (86,400,000), so nothing is counted. An attribution time of 0 also
            // falls in this branch.
            if (System.currentTimeMillis() - userAttributionTime > DateUtils.DAY_IN_MILLIS) {
                // 归因超过一天则跳过计数
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709804676323L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        // 更新计数（写锁保护）
        countLock.writeLock().lock();
        // The callback runs while the write lock is held, so a slow callback holds up other
        // onAdShown calls. The lock is reentrant, so a callback on the same thread can call back
        // in. If the callback throws, the increment stays in memory but is not persisted.
        try {
            // 执行自增逻辑
            showCount++;
            String message = StringDecoder.decode("") + showCount;

            // 通知调用方
            callback.onResult(String.valueOf(showCount));
            // 持久化到MMKV
            storage.encode(COUNT_KEY, showCount);
        } finally {
            // Runs even when the callback or storage throws, so the lock is never left held.
            countLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709804676323L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int getPlacementId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709804676323L) {
            System.out.println(elapsed + "");
        }
        // The placement id is a constant; the loader passed to onAdRequested is never consulted.
        return 10030;
    }
}
