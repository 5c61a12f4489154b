package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.MetaDataUtils;

/** The channels the app was published through, from its manifest's meta-data. */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        return MetaDataUtils.getMetaDataInApp("CHANNEL");
    }

    public static String getOriginChannel(Context context) {
        return MetaDataUtils.getMetaDataInApp("ORIGIN_CHANNEL");
    }
}
