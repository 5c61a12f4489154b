package unnamed;

import com.blankj.utilcode.util.MetaDataUtils;

/** The channel of the campaign that brought the app, from its manifest's meta-data. */
public final class ActivityChannelHelper {

    private ActivityChannelHelper() {
    }

    public static String getActivityChannel() {
        return MetaDataUtils.getMetaDataInApp("ACTIVITY_CHANNEL");
    }
}
