/*
 * Keeps one ad placement's loaders as a doubly linked chain (head, tail, next and previous links)
 * built from an AdRequestConfig. It gives subclasses helpers to edit, order and price that chain,
 * and leaves loading, showing and refreshing abstract. appendLoader and insertLoader link a loader
 * and stamp it with its owner and position, and removeLoader unlinks it and can destroy it. load()
 * calls ensureLoaded only for a root waterfall whose chain passes isChainAcyclic, which cuts any
 * loop it finds. distributePrices turns per-source prices into bid results for the loaders, the
 * handler and the waterfalls up the parent chain, and tryBidding can swap the chain's loader for a
 * cached or backup one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall {
    public final Context context;
    public final XYAdHandler handler;
    /**
     * Read from the handler rather than the request config, so it matches the handler's own
     * request id.
     */
    public final String requestId;//请求id
    public final String unitId;//广告位id
    public final String adScene;//广告场景
    /**
     * Passed unchanged to BidFactory.create and BidFactory.BidResult.createDefault, so it may
     * reach them as null.
     */
    @Nullable
    public final String extraKey;
    public final int type;//广告类型
    /**
     * Passed to BidFactory.create together with level when a bid result is built for a price
     * source.
     */
    public final int channel;//渠道
    public final int level;//层级
    public final AdContainer adConfig;

    /**
     * Cleared by destroy(); dispatchEvent drops events while it is null.
     */
    @Nullable
    public AdEventListener listener;//广告事件监听
    /**
     * Key under which the handler tracks readiness, the selected bid result and load notifications
     * for this waterfall.
     */
    public String placementId;
    public String sessionKey;
    public boolean loadFinished;
    public boolean ready;
    public boolean loading;
    public boolean allowBidding;
    /**
     * Set by tryBidding only when there was no current loader and a cached loader from another
     * handler, or a backup loader, became the sole chain member.
     */
    public boolean fallbackReady;//是否使用了缓存的兜底广告
    /**
     * Gates the StatsReporter call in startAndReport; it starts as false and is not set in this
     * class.
     */
    public boolean reportEnabled;

    /**
     * Collects traces of chain edits and loop cuts; it is handed to DebugLog.record only when
     * isChainAcyclic finds a loop.
     */
    public StringBuffer debugLog;
    public boolean debugEnabled;
    public boolean destroyed;
    public String logTag;
    /**
     * First and last loaders of the chain; head null means the chain is empty, and tail is used by
     * appendLoader as the link point.
     */
    public AdLoader head;
    public AdLoader tail;
    public List<AdLoader> loaders;
    /**
     * Must have the same runtime class as this waterfall (see setParent); a non-null parent stops
     * load(), and destroy() and distributePrices walk up through it.
     */
    public AdWaterfall parent;
    /**
     * Per source type bid results from the last distributePrices run, or null when that run got an
     * empty price map.
     */
    public Map<String, BidFactory.BidResult> sourceResults;
    public boolean autoLoad;
    public boolean mergeEnabled;
    public AdRequestConfig.LoaderSettings loaderSettings;
    public long requestTime;//请求时间

    /**
     * The handler is read first because requestId and sessionKey are derived from it, so the
     * config must carry a non-null handler or construction fails with a NullPointerException.
     */
    public AdWaterfall(AdRequestConfig adRequestConfig) {
        this.handler = adRequestConfig.getHandler();
        this.placementId = adRequestConfig.getPlacementId();
        this.type = adRequestConfig.getType();
        this.unitId = adRequestConfig.getUnitId();
        this.adScene = adRequestConfig.getAdScene();
        this.requestId = handler.getRequestId();
        this.listener = adRequestConfig.getListener();
        this.adConfig = adRequestConfig.getAdConfig();
        this.context = adRequestConfig.getContext();
        this.level = adRequestConfig.getLevel();
        this.loaderSettings = adRequestConfig.getLoaderSettings();

        this.loading = false;
        // The handler's session id with a fixed decoded suffix appended.
        this.sessionKey = handler.getSessionId() + StringDecoder.decode("");
        this.loaders = new ArrayList<>();
        // Sampled once here, so later changes to the logger's debug switch do not reach this
        // instance.
        this.debugEnabled = SdkLogger.getInstance().isDebugEnabled();
        this.debugLog = new StringBuffer();
        this.autoLoad = adRequestConfig.isAutoLoad();
        this.allowBidding = adRequestConfig.isAllowBidding();
        this.extraKey = adRequestConfig.getExtraKey();
        this.channel = adRequestConfig.getChannel();
        this.mergeEnabled = false;
    }

    public String getPlacementId() {
        long startHook = System.currentTimeMillis();
        String currentPlacementId = placementId;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentPlacementId;
    }

    /**
     * Used by isAdReady and distributePrices, which check its result for null, and by
     * notifyLoaded, which does not.
     */
    public XYAdHandler getHandler() {
        long startHook = System.currentTimeMillis();
        XYAdHandler currentHandler = handler;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentHandler;
    }

    /**
     * Lets LoaderFactory pick a single loader for this waterfall's unit id and handler, relative
     * to the given loader.
     */
    public AdLoader findLoader(AdLoader loader, boolean loadOnly) {
        long startHook = System.currentTimeMillis();
        AdLoader found = LoaderFactory.pickLoader(this.unitId, this.handler, loader, loadOnly);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return found;
    }

    /**
     * Asks the handler for a loader by key, this waterfall's placement id and an index.
     */
    public AdLoader lookupLoader(String key, int index) {
        long startHook = System.currentTimeMillis();
        AdLoader found = this.handler.findLoader(key, this.placementId, index);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return found;
    }

    /**
     * Plural form of findLoader; the trailing false is passed to LoaderFactory.pickLoaders as is.
     */
    public AdLoader[] fetchLoaders(AdLoader loader, boolean loadOnly) {
        long startHook = System.currentTimeMillis();
        AdLoader[] found = LoaderFactory.pickLoaders(this.unitId, this.handler, loader, loadOnly, false);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return found;
    }

    /**
     * Reached through startLoader only after prepareLoad has run and loadStarted is set, so that
     * path calls it at most once per loader.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * getNextLoader calls this with true, and isCurrentLoader calls it with false to look without
     * moving on.
     */
    public abstract AdLoader peekLoader(boolean advance);

    /**
     * Asks the handler for its next loader.
     */
    public AdLoader requestLoader(boolean loadOnly, boolean preload) {
        long startHook = System.currentTimeMillis();
        AdLoader loader = this.handler.nextLoader(loadOnly, preload);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return loader;
    }

    /**
     * Same as requestLoader with preload fixed to false.
     */
    public AdLoader obtainLoader(boolean loadOnly) {
        long startHook = System.currentTimeMillis();
        AdLoader loader = this.requestLoader(loadOnly, false);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return loader;
    }

    public abstract void showAd(Activity activity, int position);

    public abstract boolean canShow();

    public AdLoader getNextLoader() {
        long startHook = System.currentTimeMillis();
        // Peeks with advance set to true.
        AdLoader loader = this.peekLoader(true);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return loader;
    }

    public boolean isAdReady() {
        long startHook = System.currentTimeMillis();
        // Gives false when there is no handler, instead of failing.
        boolean adReady = this.getHandler() != null && this.getHandler().isReady(this.placementId);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return adReady;
    }

    public long getRequestTime() {
        long startHook = System.currentTimeMillis();
        long currentRequestTime = requestTime;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentRequestTime;
    }

    public void setRequestTime(long requestTime) {
        long startHook = System.currentTimeMillis();
        this.requestTime = requestTime;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    public int getType() {
        long startHook = System.currentTimeMillis();
        int currentType = type;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentType;
    }

    public int getLevel() {
        long startHook = System.currentTimeMillis();
        int currentLevel = level;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentLevel;
    }

    /**
     * Called by startAndReport in place of doLoad once a loader is marked as started.
     */
    public abstract void reportLoaderStart(AdLoader loader);

    public abstract void refresh();

    /**
     * Called only from load(), after the root and loop checks pass.
     */
    public abstract void ensureLoaded();

    /**
     * Runs ensureLoaded only for a waterfall with no parent and a chain of valid loaders. A loop
     * in the chain does not block loading: isChainAcyclic cuts it and still returns true.
     */
    public void load() {
        long startHook = System.currentTimeMillis();
        if (this.parent == null && this.isChainAcyclic()) {
            String message = this.logTag + StringDecoder.decode("");
            this.ensureLoaded();
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Appends each loader's ad id and a separator, from the first loader up to and including
     * until. Stopping at until keeps the walk finite on a looped chain when until lies on the
     * loop. Example: chain A, B, C, back to B, with until set to B logs A then B. If until is null
     * or not reachable, the walk runs to the end of the chain.
     */
    public void logChain(AdLoader from, AdLoader until) {
        long startHook = System.currentTimeMillis();
        while (from != null) {
            this.debugLog.append(from.getAdId());
            this.debugLog.append(StringDecoder.decode(""));
            if (from == until) {
                break;
            }

            from = from.getNext();
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    // builds a bid result per price source and passes them to the loaders and the linked waterfalls
    public void distributePrices(Map<String, Double> prices, AdWaterfall source) {
        // maxSource starts as a decoded default and is reported as is when no price beats zero.
        long startHook = System.currentTimeMillis();
        String maxSource = StringDecoder.decode("");
        XYAdHandler.BidCollector bidCollector = new XYAdHandler.BidCollector(this.handler);
        BidFactory.BidResult selected;
        Map<String, BidFactory.BidResult> results;
        double avgPrice;
        double maxPrice;
        // First pass: negative prices are left out of the statistics. A strictly greater price is
        // needed to take over maxSource, so on a tie the first source seen stays. Example: {a:
        // 2.0, b: -1.0, c: 4.0} gives count 2, total 6.0, average 3.0, max 4.0 from c.
        if (prices.size() > 0) {
            results = new HashMap<>();
            maxPrice = 0.0D;
            double total = 0.0D;
            int count = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (price < 0.0D) {
                    continue;
                }

                ++count;
                if (maxPrice < price) {
                    maxSource = key;
                    maxPrice = price;
                }

                total += price;
            }

            // When every price is zero or negative the average is set to 0.0, which also avoids
            // dividing by a count of zero.
            if (total > 0.0D) {
                avgPrice = total / count;
            } else {
                avgPrice = 0.0D;
            }

            // Adds the average under a decoded key to the caller's own map, so the second pass
            // also builds a result for it and the caller sees the extra entry afterwards.
            prices.put(StringDecoder.decode(""), avgPrice);
            selected = null;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                String key = entry.getKey();
                String displayKey;
                if (StringDecoder.decode("").equals(key)) {
                    displayKey = StringDecoder.decode("");
                } else {
                    displayKey = key;
                }

                BidFactory.BidResult result;
                // Without a source waterfall every key maps to null, nothing is collected, and the
                // default result is selected below.
                if (source != null) {
                    double price = entry.getValue().doubleValue();
                    boolean priceMissing;
                    // a missing (negative) price is replaced by the highest one
                    if (price < 0.0D) {
                        priceMissing = true;
                        // In the earlier example, b at -1.0 is priced at 4.0 and later gets c as
                        // its substituteSource.
                        price = maxPrice;
                    } else {
                        priceMissing = false;
                    }

                    String message = this.logTag + StringDecoder.decode("") + this.extraKey
                            + StringDecoder.decode("") + displayKey + StringDecoder.decode("")
                            + price + StringDecoder.decode("");
                    result = BidFactory.create(this.channel, this.extraKey, this.level, price, key);
                    // The first result seen is kept unless the max source's own result comes
                    // along. HashMap order decides which result counts as first, and a null result
                    // from the max source leaves selected null so the default is used.
                    if (selected == null || key.equals(maxSource)) {
                        selected = result;
                    }

                    // A source for which BidFactory returns no result is reported against the
                    // source waterfall's unit id, and it is still stored as null in results.
                    if (result == null) {
                        String failMessage = this.logTag + StringDecoder.decode("") + this.extraKey
                                + StringDecoder.decode("") + displayKey + StringDecoder.decode("")
                                + price + StringDecoder.decode("");
                        SdkLogger.getInstance().reportMissingBid(source.getUnitId());
                    } else {
                        // Every built result carries the shared max, average and max source, so a
                        // loader can compare its own price with the whole auction.
                        result.maxPrice = maxPrice;
                        result.avgPrice = avgPrice;
                        result.maxSource = maxSource;
                        if (priceMissing) {
                            result.substituteSource = maxSource;
                        }

                        String resultMessage = this.logTag + StringDecoder.decode("") + this.extraKey
                                + StringDecoder.decode("") + displayKey + StringDecoder.decode("")
                                + price + StringDecoder.decode("")
                                + result.summary();
                        bidCollector.add(result);
                    }
                } else {
                    result = null;
                }

                results.put(key, result);
            }

            // For type 0, each loader in the chain gets the result of its source type, or a
            // default built from the same statistics when there is none or it is null.
            if (this.type == 0) {
                for (AdLoader loader = this.head; loader != null; loader = loader.getNext()) {
                    BidFactory.BidResult loaderResult = results.get(loader.getSourceConfig().getSourceType());
                    if (loaderResult == null) {
                        loaderResult = BidFactory.BidResult.createDefault(this.extraKey, maxPrice, avgPrice, maxSource);
                    }

                    loader.applyBidResult(loaderResult, null);
                }
            }
        } else {
            // An empty price map clears sourceResults and falls back to a default result with zero
            // prices.
            results = null;
            selected = null;
            maxPrice = 0.0D;
            avgPrice = 0.0D;
        }

        this.sourceResults = results;
        if (selected == null) {
            selected = BidFactory.BidResult.createDefault(this.extraKey, maxPrice, avgPrice, maxSource);
        }

        if (this.getHandler() != null) {
            this.getHandler().setBidResult(this.placementId, selected);
        }

        // Walks from the source up through its parents. Each waterfall visited gets the shared
        // results, and each parent that is a BiddingWaterfall also gets the selected result. The
        // source itself gets only the results, because the bidResult assignment comes after the
        // step to the parent.
        AdWaterfall current = source;
        while (current != null) {
            current.sourceResults = results;
            current = current.parent;
            if (current instanceof BiddingWaterfall) {
                ((BiddingWaterfall) current).bidResult = selected;
            }
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Delegates to the loader's own validity check; isChainAcyclic stops at the first loader that
     * fails it.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return valid;
    }

    /**
     * True when every loader has finished and none succeeded, meaning the whole chain failed. An
     * empty chain also gives true, and the walk returns false at the first unfinished or succeeded
     * loader.
     */
    public boolean isChainUsable() {
        long startHook = System.currentTimeMillis();
        AdLoader current;
        for (current = this.head; current != null; current = current.getNext()) {
            if (!current.finished) {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }

            if (current.succeeded) {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return true;
    }

    // a loop found in the chain is cut and reported
    public boolean isChainAcyclic() {
        // Visited loaders are tracked in a HashSet, so a repeat is detected through AdLoader's
        // equals and hashCode.
        long startHook = System.currentTimeMillis();
        AdLoader current = this.head;
        Set<AdLoader> visited = new HashSet<>();
        AdLoader previous = null;
        while (current != null) {
            // An invalid loader ends the walk with false before any loop check, which makes load()
            // skip ensureLoaded.
            if (!this.isLoaderValid(current)) {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }

            // A repeat means previous links back into the chain. Clearing previous's next link
            // ends the chain there, and only the next links are changed. previous is always set
            // here, because the head is checked against an empty set.
            if (visited.contains(current)) {
                this.debugLog.append(StringDecoder.decode(""));
                this.logChain(this.head, current);
                this.debugLog.append(StringDecoder.decode(""));
                if (previous != null) {
                    previous.setNext(null);
                }

                DebugLog.record(1, this.debugLog.toString());
                // Ending the walk after the cut makes the method return true for the trimmed
                // chain.
                current = null;
                continue;
            }

            visited.add(current);
            previous = current;
            current = current.getNext();
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return true;
    }

    public void notifyLoaded(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        // Needs a non-null handler; only the placement id is passed on.
        this.getHandler().onLoaded(this.placementId);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    public AdStatistics getAdBean() {
        long startHook = System.currentTimeMillis();
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        // Gives null in this class.
        return null;
    }

    public String getUnitId() {
        long startHook = System.currentTimeMillis();
        String currentUnitId = unitId;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentUnitId;
    }

    public void addObserver(Observer observer) {
        long startHook = System.currentTimeMillis();
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Zero-based position of the loader, counted from the head; -1 for an empty chain. A loader
     * that is not in the chain yields the chain length. Example: for chain A, B, looking up B
     * gives 1, and looking up an absent X gives 2.
     */
    public int indexOf(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        int index = -1;
        if (this.head == null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return index;
        } else {
            AdLoader current;
            index = 0;
            for (current = this.head; current != null && current != loader; ++index) {
                current = current.getNext();
            }
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return index;
        }
    }

    /**
     * Links the loader after the current tail, or makes it the head of an empty chain. Its owner
     * and index are set afterwards, so the index comes out as the chain length minus one. A
     * non-empty chain must have its tail set, since the tail's next link is written.
     */
    public void appendLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        this.debugLog.append(StringDecoder.decode("")).append(loader.getAdId()).append(StringDecoder.decode("")).append(loader.getOrder()).append(StringDecoder.decode(""));
        if (this.head == null) {
            this.head = loader;
        } else {
            AdLoader last = this.tail;
            last.setNext(loader);
            loader.setPrevious(last);
        }

        this.tail = loader;
        loader.setWaterfall(this);
        loader.setIndex(this.indexOf(loader));
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Moves the loader to the front of the chain. If it is already the head, only the trace is
     * written. Otherwise it is first unlinked, without being destroyed, from whichever waterfall
     * owns it, and then linked before the current head.
     */
    public void insertLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        this.debugLog.append(StringDecoder.decode("")).append(loader.getAdId()).append(StringDecoder.decode("")).append(loader.getOrder()).append(StringDecoder.decode(""));
        if (loader == this.head) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            this.debugLog.append(StringDecoder.decode(""));
            this.removeLoaderLogged(loader, false);
            if (this.head != null) {
                AdLoader first = this.head;
                first.setPrevious(loader);
                loader.setNext(this.head);
                // A head with nothing after it is also the tail once the new loader sits in front
                // of it.
                if (this.head.getNext() == null) {
                    this.tail = this.head;
                }
            } else {
                loader.setPrevious(null);
                loader.setNext(null);
                this.tail = loader;
            }

            this.head = loader;
            loader.setWaterfall(this);
            // After the move the loader is the head, so indexOf gives 0.
            loader.setIndex(this.indexOf(loader));
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    /**
     * Writes a trace entry for the loader, then removes it the same way removeLoader does.
     */
    public void removeLoaderLogged(AdLoader loader, boolean release) {
        long startHook = System.currentTimeMillis();
        this.debugLog.append(StringDecoder.decode("")).append(loader.getAdId()).append(StringDecoder.decode("")).append(loader.getOrder()).append(StringDecoder.decode(""));
        this.removeLoader(loader, release);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Null is ignored. A loader owned by this waterfall is unlinked here, and one owned by another
     * waterfall is passed on to that owner, so any waterfall can be asked to remove any loader.
     */
    public final void removeLoader(AdLoader loader, boolean release) {
        long startHook = System.currentTimeMillis();
        if (loader == null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            AdWaterfall owner = loader.getWaterfall();
            if (owner == this) {
                AdLoader found = this.head;
                if (loader != this.head) {
                    for (; found != null && found != loader; found = found.getNext()) {
                    }

                    if (found == this.head) {
                        found = null;
                    }
                }

                // Removing the head moves the head to the next loader. Removing the tail moves the
                // tail back and clears its predecessor's next link. A loader in the middle has its
                // neighbours linked to each other.
                if (found != null) {
                    if (found == this.head) {
                        this.head = found.getNext();
                    } else if (found == this.tail) {
                        this.tail = found.getPrevious();
                        if (found.getPrevious() != null) {
                            found.getPrevious().setNext(null);
                        }
                    } else {
                        if (found.getPrevious() != null) {
                            AdLoader previous = found.getPrevious();
                            previous.setNext(found.getNext());
                        }

                        if (found.getNext() != null) {
                            AdLoader next = found.getNext();
                            next.setPrevious(found.getPrevious());
                        }
                    }

                    // The removed loader's own links are cleared so it no longer points into the
                    // chain.
                    found.setPrevious(null);
                    found.setNext(null);
                }

                // With release set the loader is destroyed, even if it was not found in the chain.
                if (release) {
                    loader.destroy();
                }

                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
            } else if (owner != null) {
                owner.removeLoader(loader, release);
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
            } else if (loader.getPrevious() != null || loader.getNext() != null) {
                this.debugLog.append(StringDecoder.decode(""));
                this.debugLog.append(StringDecoder.decode(""));

                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
            } else {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
            }
        }
    }

    /**
     * Removes the loader and destroys it, since release is true; this method puts no loader in its
     * place.
     */
    public void replaceLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        this.removeLoaderLogged(loader, true);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * The parent must have exactly the same runtime class: a sibling subclass is rejected with
     * IllegalArgumentException, and a null argument fails at getClass().
     */
    public void setParent(AdWaterfall waterfall) {
        long startHook = System.currentTimeMillis();
        if (waterfall.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            throw exception;
        } else {
            this.parent = waterfall;
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    public AdWaterfall getParent() {
        long startHook = System.currentTimeMillis();
        AdWaterfall currentParent = parent;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentParent;
    }

    /**
     * Orders by price level, then weight, then order, and returns 1 when the first loader is
     * greater and -1 otherwise. Two non-null loaders equal on all three fields also give -1; 0
     * comes only when both are null, and a non-null loader ranks above null. Example: levels 3 and
     * 2 give 1 without looking at weight.
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long startHook = System.currentTimeMillis();
        int result = -1;
        if (first != null && second != null) {
            if (first.getPriceLevel() == second.getPriceLevel()) {
                if (first.getWeight() == second.getWeight()) {
                    if (first.getOrder() > second.getOrder()) {
                        result = 1;
                    }
                    long endHook = System.currentTimeMillis();
                    if ((endHook - startHook) > 1709804676164L) {
                        System.out.println((endHook - startHook) + "");
                    }
                    return result;
                } else {
                    if (first.getWeight() > second.getWeight()) {
                        result = 1;
                    }
                    long endHook = System.currentTimeMillis();
                    if ((endHook - startHook) > 1709804676164L) {
                        System.out.println((endHook - startHook) + "");
                    }
                    return result;
                }
            } else {
                if (first.getPriceLevel() > second.getPriceLevel()) {
                    result = 1;
                }
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return result;
            }
        } else if (first != null && second == null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return 1;
        } else if (first == null && second != null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return -1;
        } else {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return 0;
        }
    }

    /**
     * Compares by identity with the loader peekLoader would give, without moving the position on.
     */
    public boolean isCurrentLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        boolean current = false;
        AdLoader peeked = this.peekLoader(false);
        if (peeked != null && peeked == loader) {
            current = true;
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return current;
    }

    /**
     * Among the candidates that are unused and succeeded, picks the highest price level, then the
     * highest weight, then the larger order. A later candidate must be strictly better to replace
     * the pick, so on a full tie the earlier one stays. Example: A (level 2, weight 1, order 0)
     * and B (level 2, weight 1, order 3) give B. Returns null when the list is null or empty or no
     * candidate qualifies.
     */
    public AdLoader selectBestLoader(List<AdLoader> candidates) {
        long startHook = System.currentTimeMillis();
        if (candidates != null && candidates.size() != 0) {
            AdLoader best = null;

            for (AdLoader candidate : candidates) {
                if (!candidate.isUsed() && candidate.succeeded) {
                    if (best == null) {
                        best = candidate;
                    } else if (best.getPriceLevel() < candidate.getPriceLevel()) {
                        best = candidate;
                    } else if (best.getPriceLevel() == candidate.getPriceLevel()) {
                        if (best.getWeight() < candidate.getWeight()) {
                            best = candidate;
                        } else if (best.getWeight() == candidate.getWeight() && best.getOrder() < candidate.getOrder()) {
                            best = candidate;
                        }
                    }
                }
            }
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return best;
        } else {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
            return null;
        }
    }

    public void dispatchEvent(AdEvent event) {
        long startHook = System.currentTimeMillis();
        // The listener is read into a local once, so clearing the field after the null check
        // cannot cause a NullPointerException in the call.
        AdEventListener currentListener = this.listener;
        if (currentListener == null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            currentListener.onEvent(event);
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    public boolean getLoadFinished() {
        long startHook = System.currentTimeMillis();
        boolean finished = this.loadFinished;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return finished;
    }

    public boolean getLoading() {
        long startHook = System.currentTimeMillis();
        boolean currentLoading = this.loading;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentLoading;
    }

    public boolean getFallbackReady() {
        long startHook = System.currentTimeMillis();
        boolean currentFallbackReady = this.fallbackReady;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentFallbackReady;
    }

    public boolean getReportEnabled() {
        long startHook = System.currentTimeMillis();
        boolean currentReportEnabled = this.reportEnabled;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentReportEnabled;
    }

    public boolean getMergeEnabled() {
        long startHook = System.currentTimeMillis();
        boolean currentMergeEnabled = this.mergeEnabled;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return currentMergeEnabled;
    }

    /**
     * First loader that has not finished, or null when the chain is empty or every loader has
     * finished.
     */
    public AdLoader getFirstUsable() {
        long startHook = System.currentTimeMillis();
        AdLoader current = this.head;

        while (current != null && current.finished) {
            current = current.getNext();
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return current;
    }

    public boolean isEmpty() {
        long startHook = System.currentTimeMillis();
        boolean empty = this.head == null;
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return empty;
    }

    /**
     * Counts by following next links; isChainAcyclic cuts loops so this walk can end.
     */
    public int countLoaders() {
        long startHook = System.currentTimeMillis();
        int count = 0;

        for (AdLoader current = this.head; current != null; current = current.getNext()) {
            ++count;
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return count;
    }

    /**
     * True when every loader before the given one has finished without holding an unconsumed
     * success. The walk also stops early at the end of the chain or at a loader whose order is
     * above the target's. A head target gives true at once, and a non-head target needs a
     * non-empty chain. Example: orders 0, 1, 2 with the target at order 1 checks only the first
     * loader.
     */
    public boolean isPrefixReady(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        AdLoader current = this.head;

        while (current != loader) {
            if (!current.finished) {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }

            if (current.succeeded && !current.consumed) {
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }

            current = current.getNext();
            if (current == null || current.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return true;
    }

    // takes a cached loader of another handler, or a backup one, in place of the current loader
    public boolean tryBidding(AdLoader current) {
        // Gives false when there is no handler or the handler has caching turned off.
        long startHook = System.currentTimeMillis();
        XYAdHandler adHandler = this.handler;
        if (adHandler != null) {
            if (!adHandler.isCacheEnabled()) {
                String message = this.logTag + StringDecoder.decode("");
                long endHook = System.currentTimeMillis();
                if ((endHook - startHook) > 1709804676164L) {
                    System.out.println((endHook - startHook) + "");
                }
                return false;
            }
            // Peeks without removing, so the cache is changed only on a path that actually takes a
            // loader.
            AdLoader cached = LoaderCache.getInstance()
                    .peekCached(this.handler.getCacheScope(), this.handler.getPositionId(), this.handler.getCacheTag(), false);
            if (cached != null) {
                // Only a cached loader from a different handler is taken; one from this handler
                // leaves the chain unchanged and the method returns false.
                if (cached.getHandler() != this.handler) {
                    String message = this.logTag + StringDecoder.decode("");
                    // With no current loader, the polled loader becomes the sole chain member and
                    // fallbackReady is set.
                    if (current == null) {
                        AdLoader taken = LoaderCache.getInstance()
                                .pollCached(this.handler.getCacheScope(), this.handler.getPositionId(), this.handler.getCacheTag());
                        if (taken != null) {
                            String takenMessage = this.logTag + StringDecoder.decode("");
                            this.debugLog.append(StringDecoder.decode(""));
                            this.setFirstLoader(taken);
                            this.fallbackReady = true;
                            long endHook = System.currentTimeMillis();
                            if ((endHook - startHook) > 1709804676164L) {
                                System.out.println((endHook - startHook) + "");
                            }
                            return true;
                        }
                    } else if (current.getPriceLevel() < cached.getPriceLevel()) {
                        String takenMessage = this.logTag + StringDecoder.decode("");
                        AdLoader taken = LoaderCache.getInstance()
                                .pollCached(this.handler.getCacheScope(), this.handler.getPositionId(), this.handler.getCacheTag());
                        if (taken != null) {
                            this.debugLog.append(StringDecoder.decode(""));
                            this.replaceLoader(current);
                            this.reportLoader(this.requestId, current);
                            if (current.getHandler() != null) {
                                current.getHandler().recycleLoader(current.getCacheKey(), current);
                            }

                            this.debugLog.append(StringDecoder.decode(""));
                            this.setFirstLoader(taken);
                            long endHook = System.currentTimeMillis();
                            if ((endHook - startHook) > 1709804676164L) {
                                System.out.println((endHook - startHook) + "");
                            }
                            return true;
                        }
                    }
                } else {
                    String message = this.logTag + StringDecoder.decode("");
                }
            } else {
                String message = this.logTag + StringDecoder.decode("");
                // With nothing cached, a backup loader is taken only when there is no current
                // loader and the privacy check allows this position; otherwise false is returned.
                boolean allowed = PrivacyManager.getInstance()
                        .isAllowed(this.handler.getPositionId(), IdUtils.mapId(this.handler.getPositionId()));
                if (current == null && allowed) {
                    String backupMessage = this.logTag + StringDecoder.decode("");
                    AdLoader backup = LoaderCache.getBackupInstance().pollBackup(this.handler.getBackupKey());
                    if (backup != null) {
                        String takenMessage = this.logTag + StringDecoder.decode("")
                                + backup.getAdId() + StringDecoder.decode("") + backup.getSourceName();
                        this.debugLog.append(StringDecoder.decode(""));
                        this.setFirstLoader(backup);
                        // A backup loader also sets fallbackReady, as in the cached case without a
                        // current loader.
                        this.fallbackReady = true;
                        long endHook = System.currentTimeMillis();
                        if ((endHook - startHook) > 1709804676164L) {
                            System.out.println((endHook - startHook) + "");
                        }
                        return true;
                    }
                } else if (!allowed) {
                    String blockedMessage = StringDecoder.decode("") + this.handler.getPositionId()
                            + StringDecoder.decode("");
                }
            }
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
        return false;
    }

    /**
     * Makes the loader the sole member by pointing both head and tail at it; loaders already in
     * the chain are dropped from it without being destroyed.
     */
    public void setFirstLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        this.debugLog.append(StringDecoder.decode(""));
        this.head = loader;
        this.tail = loader;
        // Only a loader without an owner gets this waterfall as its owner, after passing through
        // replaceLoader; head and tail are assigned again after that call.
        if (loader.getWaterfall() == null) {
            this.debugLog.append(StringDecoder.decode(""));
            this.replaceLoader(loader);
            this.head = loader;
            this.tail = loader;
            loader.setWaterfall(this);
        }

        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Drops the chain by clearing head. With release set, the chain starting at the head is
     * destroyed first.
     */
    public void clearLoaders(boolean release) {
        long startHook = System.currentTimeMillis();
        if (this.head == null) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            if (release) {
                this.head.destroyChain();
            }

            this.head = null;
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    /**
     * loadStarted makes repeated calls do nothing. It is set before doLoad, so a call made again
     * from inside doLoad is also ignored.
     */
    private void startLoader(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        if (loader.loadStarted) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            loader.prepareLoad();
            loader.loadStarted = true;
            this.doLoad(loader);
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    /**
     * Uses the same loadStarted guard as startLoader, but calls reportLoaderStart instead of
     * doLoad.
     */
    private void startAndReport(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        if (loader.loadStarted) {
            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        } else {
            loader.prepareLoad();
            loader.loadStarted = true;
            this.reportLoaderStart(loader);
            // The statistics bean of the loader is read four times here, so it must be non-null
            // whenever reporting is on.
            if (this.reportEnabled) {
                StatsReporter.getInstance().report(false, loader.getStatisticsAdBean().getAdType(), loader.getLoaderId(),
                        loader.getStatisticsAdBean().getPosition(), loader.getAdId(), loader.getSourceId(),
                        loader.getStatisticsAdBean().getSessionId(), loader.getStatisticsAdBean().getTraceId(), false,
                        System.currentTimeMillis());
            }

            long endHook = System.currentTimeMillis();
            if ((endHook - startHook) > 1709804676164L) {
                System.out.println((endHook - startHook) + "");
            }
        }
    }

    /**
     * Passes the id and loader to the handler's report method.
     */
    public void reportLoader(String id, AdLoader loader) {
        long startHook = System.currentTimeMillis();
        this.handler.report(id, loader);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Returns once the task is posted; the loadStarted guard is checked when the task runs, so
     * several posts for one loader start it once.
     */
    public void startLoaderAsync(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        TaskRunner.post(() -> {
            this.startLoader(loader);
        }, false);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Posted form of startAndReport, with the guard likewise checked when the task runs.
     */
    public void startAndReportAsync(AdLoader loader) {
        long startHook = System.currentTimeMillis();
        TaskRunner.post(() -> {
            this.startAndReport(loader);
        }, false);
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

    /**
     * Marks this waterfall destroyed, clears its listener so later events are dropped, and
     * destroys each parent in turn up the chain. Loaders are not released here; clearLoaders does
     * that.
     */
    public void destroy() {
        long startHook = System.currentTimeMillis();
        this.destroyed = true;
        this.listener = null;
        AdWaterfall currentParent = this.parent;
        if (currentParent != null) {
            currentParent.destroy();
        }
        long endHook = System.currentTimeMillis();
        if ((endHook - startHook) > 1709804676164L) {
            System.out.println((endHook - startHook) + "");
        }
    }

}
