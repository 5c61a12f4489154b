/*
 * Shared singleton function that, each time it is invoked, runs the guide reward routine through
 * its helper and returns null.
 */
package unnamed;

import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils$Helper;

public final class GuideRewardAction implements NoArgFunction {
    public static final GuideRewardAction INSTANCE = new GuideRewardAction();

    @Override
    public final Object invoke() {
        GuideRewardUtils$Helper.runGuideReward();
        return null;
    }
}
