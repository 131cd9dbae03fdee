/*
 * Holds one app's ad settings: app id and key, splash and banner settings, and timing settings for
 * interstitial, full-screen and video ads, plus a city blacklist and the current city. parseConfig
 * builds a new instance from a string map, applying defaults for absent keys and turning second
 * counts into milliseconds. Getters for ad settings return fresh default objects when a field is
 * null, so cooldown checks receive an object. parseConfig neither reads nor changes the instance
 * it is called on.
 */
package raltelio.sdk.config;

import java.io.Serializable;
import java.util.Map;

import raltelio.sdk.utils.StringUtil;

public class AdConfig {

    private String appId;
    private String appKey;
    private Banner banner;
    //插屏
    private AdType inter;
    //全屏
    private AdType full;
    //video
    private AdType video;
    private Splash splash;
    //跳转城市的黑名单
    private String[] blackCity = new String[0];
    // 当前城市
    private String curCity = "";


    public AdConfig(String appId,String appKey,Splash splash,Banner banner,AdType inter,AdType full,AdType video){
        this.appId = appId;
        this.appKey = appKey;
        this.splash = splash;
        this.banner = banner;
        this.inter = inter;
        this.full = full;
        this.video = video;
    }

    public String[] getBlackCity() {
        return blackCity;
    }

    public String getCurCity() {
        return curCity;
    }

    public void setCurCity(String curCity) {
        this.curCity = curCity;
    }

    public void setBlackCity(String[] blackCitys) {
        this.blackCity = blackCitys;
    }

    public AdConfig parseConfig(Map<String, String> configMap){
        // Numeric values are parsed with Long.parseLong, so a present but empty, null or
        // non-numeric value throws NumberFormatException. Timing flags are true for any value
        // except "0", and an absent key counts as "0". For example, fullShowInterval "120" becomes
        // 120000 ms.
        AdConfig adConfig = new AdConfig(
                getAndExits(configMap,"appId"),
                getAndExits(configMap,"appKey"),
                new Splash(getAndExits(configMap,"splashAdId")),
                new Banner(getAndExits(configMap,"bannerAdId"),getAndExits(configMap,"bannerPos","BOTTOM"),Long.parseLong(getAndExits(configMap,"bannerRefreshTime","40")) * 1000),
                new AdType(getAndExits(configMap,"interAdId"),!("0".equals(getAndExits(configMap,"interTimingPower","0"))),Long.parseLong(getAndExits(configMap,"interTimingStart","60")) * 1000,Long.parseLong(getAndExits(configMap,"interTimingInterval","60")) * 1000,Long.parseLong(getAndExits(configMap,"interErrorRetryTime","60")) * 1000,Long.parseLong(getAndExits(configMap,"interShowInterval","60")) * 1000,Long.parseLong(getAndExits(configMap,"interStartShowTime","10")) * 1000),
                new AdType(getAndExits(configMap,"fullAdId"),!("0".equals(getAndExits(configMap,"fullTimingPower","0"))),Long.parseLong(getAndExits(configMap,"fullTimingStart","180")) * 1000,Long.parseLong(getAndExits(configMap,"fullTimingInterval","180")) * 1000,Long.parseLong(getAndExits(configMap,"fullErrorRetryTime","60")) * 1000,Long.parseLong(getAndExits(configMap,"fullShowInterval","180")) * 1000,Long.parseLong(getAndExits(configMap,"fullStartShowTime","10")) * 1000),
                new AdType(getAndExits(configMap,"videoAdId"),!("0".equals(getAndExits(configMap,"videoTimingPower","0"))),Long.parseLong(getAndExits(configMap,"videoTimingStart","180")) * 1000,Long.parseLong(getAndExits(configMap,"videoTimingInterval","180")) * 1000,Long.parseLong(getAndExits(configMap,"videoErrorRetryTime","60")) * 1000,Long.parseLong(getAndExits(configMap,"videoShowInterval","180")) * 1000,Long.parseLong(getAndExits(configMap,"videoStartShowTime","10")) * 1000)
        );
        //解析跳转城市的参数列表
        String blackCityStr = getAndExits(configMap,"blackCity");
        if(blackCityStr!= null && blackCityStr.length()>0){
            // The pipe is escaped because split takes a regex: "a|b" gives two entries. An absent
            // or empty value leaves the empty default array.
            adConfig.setBlackCity(blackCityStr.split("\\|"));
        }
        return adConfig;
    }

    public String getAndExits(Map<String, String> configMap,String paramName,String defaultValue){
        // A present key returns its stored value even if that is empty or null; the default
        // applies only when the key is absent.
        if(configMap.containsKey(paramName)){
            return configMap.get(paramName);
        }
        return defaultValue;
    }

    public String getAndExits(Map<String, String> configMap,String paramName){
        String tmpData = "";
        // An absent key, or a value StringUtil reports as empty, yields an empty string here
        // instead of any default.
        if(configMap.containsKey(paramName)){
            tmpData = configMap.get(paramName);
            if(StringUtil.isNotEmpty(tmpData)){
                return tmpData;
            }
        }
        return "";
    }

    public AdType getFull() {
        if (full == null){
            // A new object is built on every call, so setters applied to this default are lost.
            // Its timings are 60 s everywhere except a 10 s start.
            return new AdType("",false,60*1000,60*1000,60*1000,60*1000,10*1000);
        }
        return full;
    }

    public void setFull(AdType full) {
        this.full = full;
    }

    public AdType getInter() {
        if(inter == null){
            return new AdType("",false,60*1000,60*1000,60*1000,60*1000,10*1000);
        }
        return inter;
    }

    public AdType getVideo() {
        if(video == null){
            return new AdType("",false,60*1000,60*1000,60*1000,60*1000,10*1000);
        }
        return video;
    }

    public Banner getBanner() {
        if(banner == null){
            // The substitute position is the literal "BOTTON", which differs from parseConfig's
            // default "BOTTOM".
            return new Banner("","BOTTON",40*1000);
        }
        return banner;
    }

    public Splash getSplash() {
        if(splash == null){
            return new Splash("");
        }
        return splash;
    }

    public static class Banner implements Serializable {
        private String adId;
        private String pos;
        public long getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(long refreshTime) {
            this.refreshTime = refreshTime;
        }

        private long refreshTime;

        public Banner(String adId,String pos,long refreshTime){
            this.adId = adId;
            this.pos = pos;
            this.refreshTime = refreshTime;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }
    }

    public static class Splash implements Serializable {
        private String adId;
        public Splash(String adId){
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }

    /**
     * Every time value is in milliseconds when built by parseConfig. showTimeInterval and
     * startShowTime drive the cooldown windows in the business classes.
     */
    public static class AdType implements Serializable {
        private String adId;
        private boolean timingPower;
        private long timingStart;
        private long timingInterval;
        private long retryTime;
        public long getRetryTime() {
            return retryTime;
        }

        public long getShowTimeInterval() {
            return showTimeInterval;
        }

        public void setRetryTime(long retryTime) {
            this.retryTime = retryTime;
        }

        public void setShowTimeInterval(long showTimeInterval) {
            this.showTimeInterval = showTimeInterval;
        }

        private long showTimeInterval;
        private long startShowTime;

        public AdType(String adId,boolean timingPower,long timingStart,long timingInterval,long retryTime,long showTimeInterval,long startShowTime){
            this.adId = adId;
            this.timingPower = timingPower;
            this.timingStart = timingStart;
            this.timingInterval = timingInterval;
            this.retryTime = retryTime;
            this.showTimeInterval = showTimeInterval;
            this.startShowTime = startShowTime;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public boolean isTimingPower() {
            return timingPower;
        }

        public void setTimingPower(boolean timingPower) {
            this.timingPower = timingPower;
        }

        public long getTimingStart() {
            return timingStart;
        }

        public void setTimingStart(long timingStart) {
            this.timingStart = timingStart;
        }

        public long getTimingInterval() {
            return timingInterval;
        }

        public void setTimingInterval(long timingInterval) {
            this.timingInterval = timingInterval;
        }

        /**
         * Returns startShowTime, the window after init during which gated shows are refused.
         */
        public long getShowTimeStart() {
            return startShowTime;
        }
    }

    public String getAppId() {
        // A null appId is reported as an empty string, while getAppKey returns its field as
        // stored.
        if(appId == null){
            return "";
        }
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
