/*
 * A single process-wide instance. The first getToponInfo call fills a ToponInfo from the manifest,
 * and every later call returns that same object and does not use the context it is given.
 */
package raltelio.xxoo.core;

import android.content.Context;

import raltelio.sdk.utils.AppUtils;

/**
 * TopOn 的渠道与 id, 读自 application 的 meta-data (tpChannel, tpAppId, tpAppKey, tpSplashId)
 */
public class LemonConfig {

    private static final LemonConfig LEMON_CONFIG = new LemonConfig();

    private ToponInfo mToponInfo;

    public static LemonConfig getInstance() {
        return LEMON_CONFIG;
    }

    /**
     * Read once and kept for the process.
     */
    public ToponInfo getToponInfo(Context context) {
        // Keys missing from the manifest stay null in the cached info and are not read again.
        if (mToponInfo == null) {
            ToponInfo info = new ToponInfo();
            info.mLemonChannel = AppUtils.getMetaValue(context, "tpChannel");
            info.mTpAppId = AppUtils.getMetaValue(context, "tpAppId");
            info.mTpAppKey = AppUtils.getMetaValue(context, "tpAppKey");
            info.mTpSplashId = AppUtils.getMetaValue(context, "tpSplashId");
            // Assigned only after all four fields are set, so the info returned is always
            // complete.
            mToponInfo = info;
        }
        return mToponInfo;
    }

    public static class ToponInfo {
        public String mLemonChannel;
        public String mTpAppId;
        public String mTpAppKey;
        public String mTpSplashId;
    }
}
