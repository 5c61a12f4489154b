/*
 * Wraps a lock so that waiting for it can be cancelled. lock() tries the underlying lock in 50 ms
 * attempts and runs the cancellation check between them, so an exception thrown by that check ends
 * the wait. An InterruptedException is passed to the supplied handler instead of being thrown. The
 * remaining Lock methods come from LockWrapper.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterruptibleLock extends LockWrapper {
    @NotNull
    public final Runnable checkCancelled;
    @NotNull
    public final Function1<InterruptedException, Unit> interruptedHandler;

    public InterruptibleLock(@NotNull Lock lock, @NotNull Runnable checkCancelled, @NotNull Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        super(lock);
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        // The cast only narrows the handler's generic type so it can be stored and invoked with an
        // InterruptedException.
        this.interruptedHandler = (Function1<InterruptedException, Unit>) interruptedExceptionHandler;
    }

    public InterruptibleLock(@NotNull Runnable checkCancelled, @NotNull Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        // Uses a new ReentrantLock as the underlying lock.
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
    }

    @Override
    public void lock() {
        try {
            // After each failed 50 ms attempt the cancellation check runs; if it throws, lock()
            // exits without holding the lock.
            while (!getLock().tryLock(50L, TimeUnit.MILLISECONDS)) {
                this.checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // If the handler returns normally, lock() also returns, but without holding the lock.
            this.interruptedHandler.invoke(e);
        }
    }
}
