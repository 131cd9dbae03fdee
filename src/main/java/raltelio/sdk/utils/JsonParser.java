/*
 * Converts between flat JSON objects and string maps, so key-value data can be stored as text.
 */
package raltelio.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonParser {

    /**
     * 平铺的 JSON 对象转为字符串 Map, 解析失败时返回空 Map
     */
    public static Map<String, String> jsonToStringMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns numbers and booleans into text, so a value of 3 becomes "3".
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            // On a parse error the map keeps the entries read so far, or none if the JSON is bad,
            // and nothing is thrown.
            LogUtil.e("json解析失败：" + e.getMessage());
        }
        return map;
    }

    public static String stringMapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
