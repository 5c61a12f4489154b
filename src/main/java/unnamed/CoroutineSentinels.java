/*
 * Holds shared sentinel objects that code compares by identity to mark states such as undecided,
 * resumed, not selected and already selected. It also holds one shared StateHolder, and each value
 * has a static getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineSentinels {

    public static final Object undecided = new Sentinel("UNDECIDED");
    public static final Object resumed = new Sentinel("RESUMED");

    @NotNull
    public static final Object getNotSelected() {
        return notSelected;
    }

    @NotNull
    public static final Object notSelected = new Sentinel("NOT_SELECTED");

    @NotNull
    public static final Object getAlreadySelected() {
        return alreadySelected;
    }

    @NotNull
    public static final Object alreadySelected = new Sentinel("ALREADY_SELECTED");

    /**
     * Created once at class load and shared by every caller of getStateHolder.
     */
    public static final StateHolder stateHolder = new StateHolder();

    public static final StateHolder getStateHolder() {
        return CoroutineSentinels.stateHolder;
    }

    public static final Object getUndecided() {
        return undecided;
    }

    public static final Object getResumed() {
        return resumed;
    }
}
