/*
 * Ties image load requests to a lifecycle. track runs each request through a RequestTracker and
 * records its target in a TargetTracker, and lifecycle start, stop and destroy resume, stop or
 * clear them. Construction registers the manager with Glide and the lifecycle, deferring its own
 * lifecycle registration to the UI thread when built off it; onDestroy undoes these registrations.
 * A connectivity listener restarts requests when the network returns, and moderate memory trimming
 * can pause this manager and its descendants. The mutable tracking state is guarded by the
 * manager's own lock.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class for managing Glide requests bound to a {@link Lifecycle}.
 */
public class RequestManager implements ComponentCallbacks2, LifecycleListener
{
    public static final RequestOptions bitmapOptions =
            RequestOptions.ofType(Bitmap. class).seal();

    public static final RequestOptions gifOptions = RequestOptions.ofType(GifDrawable. class).seal();
    public static final RequestOptions defaultOptions =
            RequestOptions.format(ImageFormat.PREFERRED).priority(Priority.LOW).skipCache(true);

    public final Glide glide;

    public final Context context;
    public final Lifecycle lifecycle;

    @GuardedBy("this")
    public final RequestTracker tracker;
    @GuardedBy("this")
    public final TargetTracker targetTracker = new TargetTracker();
    @GuardedBy("this")
    public final RequestManagerTreeNode treeNode;
    @GuardedBy("this")
    public RequestOptions defaultRequestOptions;
    /**
     * Posted when the constructor runs off the UI thread; onDestroy removes it, so a manager
     * destroyed before the post runs never gets added.
     */
    public final Runnable addSelfRunnable = new Runnable() {
        @Override
        public void run() {
            lifecycle.addListener(RequestManager.this);
        }
    };

    /**
     * Copied from the registry at construction, so later registry changes do not reach this
     * manager; readers can iterate the copy-on-write list without the manager's lock.
     */
    public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;
    /**
     * False unless set, in which case onTrimMemory pauses requests.
     */
    public boolean pauseOnTrimMemory;
    public final ConnectivityMonitor connectivityMonitor;

    public RequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityFactory(), context);
    }

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                   RequestTracker tracker, ConnectivityFactory factory, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.tracker = tracker;
        this.context = context;

        // The callback shares this manager's tracker, and the monitor gets the application context
        // rather than the given one.
        connectivityMonitor = factory.create(context.getApplicationContext(), new ConnectivityListener(tracker));

        glide.registerRequestManager(this);
        // 不在主线程时，延后到主线程再注册自己
        if (Util.isOnBackgroundThread())
        {
            Util.postOnUiThread(addSelfRunnable);
        }
        else
        {
            lifecycle.addListener( this);
        }
        // The connectivity monitor is added directly, even when self-registration is deferred to
        // the UI thread.
        lifecycle.addListener(connectivityMonitor);

        defaultRequestListeners = new CopyOnWriteArrayList<>(glide.getRegistry().getDefaultRequestListeners());
        setDefaultRequestOptions(glide.getRegistry().getDefaultRequestOptions());
    }

    /**
     * 获取一个进行资源加载请求准备的Builder，支持自定义的资源类型
     */
    @NonNull
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * 获取一个进行Bitmap资源加载请求的Builder
     */
    @NonNull
    @CheckResult
    public RequestBuilder<Bitmap> asBitmap() {
        return asType(Bitmap. class).apply(bitmapOptions);
    }

    /**
     * 获取一个进行GifDrawable资源加载的Builder
     */
    @NonNull
    @CheckResult
    public RequestBuilder<GifDrawable> asGif() {
        return asType(GifDrawable. class).apply(gifOptions);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> asDrawable() {
        return asType(Drawable. class);
    }

    /**
     * 获取一个加载给定字符串的Drawable RequestBuilder
     */
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> loadFromString(@Nullable String string) {
        return asDrawable().load(string);
    }

    /**
     * 若target的请求未被本RequestManager跟踪，且glide中也没有其他持有者，则置空target持有的request并清除该请求
     */
    public final void clearRequestIfUntracked(@NonNull Target<?> target) {
        // untrack runs first. If it cannot remove the request and Glide reports no holder of the
        // target, the request is detached from the target and cleared here.
        boolean removed = untrack(target);
        Request request = target.getRequest();
        if (!removed && !glide.containsTarget(target) && request != null)
        {
            target.setRequest(null);
            request.clear();
        }
    }

    public void clearRequest(@Nullable Target<?> target) {
        if (target == null)
        {
            return;
        }
        clearRequestIfUntracked(target);
    }

    /**
     * Both trackers are updated under one lock, so onDestroy sees the target and its request
     * together.
     */
    public synchronized void track(@NonNull Target<?> target, @NonNull Request request) {
        targetTracker.track(target);
        tracker.runRequest(request);
    }

    /**
     * 将一个Target从跟踪列表中移除
     *
     * @param target The Target to cancel loads for.
     * @return <code>true</code> if the Target has no request or its request was removed from this RequestManager's tracker,
     * and <code>false</code> if the request could not be removed from the tracker.
     */
    public synchronized boolean untrack(@NonNull Target<?> target) {
        Request request = target.getRequest();
        if (request != null)
        {
            // Only when the tracker actually drops the request are the target forgotten and its
            // request reference cleared; otherwise the target is left as it was.
            if (tracker.removeRequest(request))
            {
                targetTracker.remove(target);
                target.setRequest(null);
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void onStart() {
        // Requests resume before targets get onStart; onStop below keeps the same order.
        resumeRequests();
        targetTracker.onStart();
    }

    /**
     * LifecycleListener callback to stop loads.
     */
    @Override
    public synchronized void onStop() {
        stopRequests();
        targetTracker.onStop();
    }

    /**
     * LifecycleListener callback to clear and cancel all loads, deregister this manager and the connectivity
     * monitor from the lifecycle, remove the pending add-self Runnable and unregister from Glide.
     */
    @Override
    public synchronized void onDestroy() {
        // Targets are told of destroy first, then each target's request is cleared, then both
        // trackers are emptied. Java monitors are reentrant, so the synchronized untrack reached
        // through clearRequest does not block on this lock.
        targetTracker.onDestroy();

        //清除target中的request, 并将target从requestTracker中移除
        for (Target<?> target : targetTracker.getAll())
        {
            clearRequest(target);
        }
        targetTracker.clear();
        // 清除具体请求
        tracker.clearRequests();
        // Mirrors the constructor's registrations, undoing both lifecycle listeners.
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);

        //清除在主线程添加自己的Runnable
        Util.removeCallbacksOnUiThread(addSelfRunnable);

        glide.unregisterRequestManager(this);
    }

    @Override
    public void onLowMemory()
    {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig ) { }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_MODERATE with pauseOnTrimMemory set pauses anything; every other level,
        // like onLowMemory, does nothing.
        if (level == TRIM_MEMORY_MODERATE && pauseOnTrimMemory)
        {
            pauseAllRequests();
        }
    }

    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + tracker + ", treeNode=" + treeNode + "}";
    }

    public synchronized void pauseRequests() {
        tracker.pauseRequests();
    }

    /**
     * 暂停本RequestManager及其所有后代的请求
     */
    public synchronized void pauseAllRequests() {
        // Keeps this manager's lock while each descendant's pauseRequests takes that descendant's
        // own lock in turn.
        pauseRequests();
        for (RequestManager requestManager : treeNode.getDescendants())
        {
            requestManager.pauseRequests();
        }
    }

    public synchronized void resumeRequests() {
        tracker.resumeRequests();
    }

    public synchronized void stopRequests() {
        tracker.stopRequests();
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return defaultRequestListeners;
    }

    public synchronized void setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Stores a locked clone, so later changes to the caller's object do not alter these
        // defaults.
        defaultRequestOptions = requestOptions.clone().lock();
    }

    public synchronized RequestOptions getRequestOptions() {
        return defaultRequestOptions;
    }

    @NonNull
    public <T> ResourceTranscoder<?, T> getTranscoder(Class<T> resourceClass){

        return glide.getRegistry().getTranscoder(resourceClass);
    }

    /**
     * Restarts requests only when connectivity returns; losing the connection does nothing. It
     * locks the outer manager because that lock guards the shared tracker.
     */
    public class ConnectivityListener implements  ConnectivityMonitor.ConnectivityCallback{

        @GuardedBy("RequestManager.this")
        public final RequestTracker tracker;

        public ConnectivityListener(@NonNull RequestTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected)
            {
                synchronized (RequestManager.this)
                {
                    tracker.restartRequests();
                }
            }
        }
    }
}
