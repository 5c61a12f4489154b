/*
 * Adapts a dsbridge CompletionHandler to a one-argument function that casts its argument to
 * String, passes it to JsBridgeHandlers.deliverResult and returns null.
 */
package unnamed;

import wendu.dsbridge.CompletionHandler;

public final class CompletionHandlerFunction implements Function1 {
    public final CompletionHandler handler;

    public CompletionHandlerFunction(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        JsBridgeHandlers.deliverResult(this.handler, (String)obj);
        return null;
    }
}
