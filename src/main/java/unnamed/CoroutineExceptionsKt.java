package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptionsKt {

    /**
     * Merges an exception that was thrown during exception handling with the original exception.
     */
    @NotNull
    public static final Throwable mergeExceptions(@NotNull Throwable originalException, @NotNull Throwable thrownException) {
        if (originalException == thrownException) return originalException;
        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        ThrowableUtils.addSuppressed(runtimeException, originalException);
        return runtimeException;
    }

    /**
     * Handles an exception that was thrown in a given coroutine context.
     *
     * If a [CoroutineExceptionHandler] is registered in the context, it handles the exception.
     * Otherwise, or if that handler throws, the exception is passed to the fallback handling.
     */
    @InternalCoroutinesApi
    public static final void handleCoroutineException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable throwable) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, throwable);
                return;
            }
        } catch (Throwable e) {
            FallbackExceptionHandler.handleException(coroutineContext, mergeExceptions(throwable, e));
            return;
        }
        FallbackExceptionHandler.handleException(coroutineContext, throwable);
    }
}
