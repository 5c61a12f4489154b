/*
 * Ad source adapter that carries only a source type string: the constructor stores it,
 * getSourceType returns it, and the other overrides do no ad work, with canCache and isVideoAd
 * answering false for any placement tag.
 */
package unnamed;

import android.content.Context;

public class AdSourceWrapper extends AdRequest {

    /**
     * Public and not final, so it can be reassigned after construction; getSourceType returns
     * whatever value it holds at call time.
     */
    public String sourceType;

    public AdSourceWrapper(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void init(Context context, SourceInitListener initListener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1709804676295L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public boolean canCache(int placementTag) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1709804676295L) {
            System.out.println(executionTime + "ms)");
        }

        return false;
    }

    @Override
    public boolean isVideoAd(int placementTag) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1709804676295L) {
            System.out.println(executionTime + "ms)");
        }
        return false;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1709804676295L) {
            System.out.println(executionTime + "ms)");
        }
        return sourceType;
    }
}
