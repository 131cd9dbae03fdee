/*
 * Finds the device's country, province and city by asking an IP-location service over OkHttp.
 * loadMyCity builds a GET from CITY_URL and queues it on one shared client, then parses the JSON
 * reply and passes either a CityInfo or a failure to the caller's ICityInfo.
 */
package raltelio.sdk.config;

import com.calmevan.http.okhttp.request.GetRequest;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import raltelio.sdk.utils.HttpCallback;
import raltelio.sdk.utils.LogUtil;

/**
 * 通过 IP 定位当前城市
 */
public class CityUtils {
    /**
     * The IP-location service: a JSON object with status "success", country, regionName and city.
     * Public and not final, so a host can point it elsewhere.
     */
    public static String CITY_URL = "http://ip-api.com/json/?lang=zh-CN";

    /**
     * One client for every lookup, so they share its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ICityInfo {
        void onSuccess(CityInfo cityInfo);

        void onFailure();
    }

    public static class CityInfo {
        private final String country;
        private final String province;
        private final String city;

        public CityInfo(String country, String province, String city) {
            this.country = country;
            this.province = province;
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }

    /**
     * Answers on OkHttp's worker thread; onFailure on any error.
     */
    public static void loadMyCity(final ICityInfo cityInfo) {
        // No tag, params or headers. CITY_URL is read when the call is made, so a change before
        // the call takes effect.
        CLIENT.newCall(new GetRequest(CITY_URL, null, null, null, 0).generateRequest()).enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("定位请求失败：" + e.getMessage());
                cityInfo.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // A non-2xx status, a status other than success, or an empty city all count as
                    // failure, and regionName becomes the province. A body that is not JSON throws
                    // above and fails through the catch.
                    if (!response.isSuccessful() || !"success".equals(json.optString("status")) || json.optString("city").isEmpty()) {
                        cityInfo.onFailure();
                        return;
                    }
                    cityInfo.onSuccess(new CityInfo(json.optString("country"), json.optString("regionName"), json.optString("city")));
                } catch (Exception e) {
                    LogUtil.e("定位解析失败：" + e.getMessage());
                    cityInfo.onFailure();
                } finally {
                    // Closes the response on every path, including the early return.
                    response.close();
                }
            }
        });
    }
}
