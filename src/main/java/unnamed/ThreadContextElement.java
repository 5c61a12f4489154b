/*
 * Holds a non-null Thread, set once in the constructor, and returns it through the overridden
 * getThread accessor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadContextElement extends AbstractContextElement {
    @NotNull
    public final Thread thread;

    @Override
    @NotNull
    public Thread getThread() {
        return this.thread;
    }

    public ThreadContextElement(@NotNull Thread thread) {
        this.thread = thread;
    }
}
