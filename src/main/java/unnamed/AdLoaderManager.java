/*
 * Contract for keeping AdLoader objects by placement id or tag, so callers can store, look up,
 * fetch, remove, test for or create loaders, with options to exclude one given loader or loaders
 * already showing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderManager extends BaseAdLoaderManager {

    void putLoader(String placementId, AdLoader adLoader);
    AdLoader[] fetchLoaders(String tag, @Nullable AdLoader ignoreLoader, boolean fetchValidLoaders);
    AdLoader getLoader(String placementId, boolean ignoreShowing);

    void removeLoader(String tag, AdLoader ignoreLoader);

    boolean hasLoader(String placementId);

    AdLoader getOrCreateLoader(String targetTag, @Nullable AdLoader parent, boolean fromCache, boolean allowCrossSource);

    AdLoader findLoader(String placementId);
}
