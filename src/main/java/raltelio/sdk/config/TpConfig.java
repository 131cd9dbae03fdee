/*
 * Custom splash adapter whose load step just hands the server extras to Config for parsing and
 * saving, then tells the load listener both cache and data are loaded. The network name, placement
 * id and SDK version it reports are fixed strings, isAdReady is always true, and show and destory
 * do nothing.
 */
package raltelio.sdk.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

import raltelio.sdk.utils.LogUtil;

public class TpConfig extends CustomSplashAdapter {
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        LogUtil.d("同步数据："+serverExtra);
        // Parsing and saving come first, so the config is stored before the listener reports the
        // load.
        Config.getInstance().saveAndParseData(serverExtra);
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
            mLoadListener.onAdDataLoaded();
        }
    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkName() {
        return "Vivo";
    }

    @Override
    public String getNetworkPlacementId() {
        return "Vivo_Splash";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "6.1.50";
    }

    @Override
    public boolean isAdReady() {
        return true;
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {

    }
}
