/*
 * Keeps per-key daily counters in one preferences file, stamped with the current date, and lasting
 * flags in another. The daily file is wiped on the first getAdsRequestCount call on a day other
 * than the stored one, so that call must come before addAdsRequestCount on a new day; otherwise
 * add increments the old count and restamps it as today's.
 */
package raltelio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SharedPreferencesUtils {

	private static final String SHARED_PREFERENCES_NAME = "xgame_data";

	private static final String DAILY_SHARED_PREFERENCES_NAME = "xgame_date_data";

	public static void addAdsRequestCount(Context context, String keystr) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(DAILY_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

		long count = sharedPreferences.getLong(keystr, 0);

		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putLong(keystr, count + 1);

		editor.putString("time", DateUtils.DateToStr(new Date()));

		// commit() writes synchronously, so a following get sees the new count.
		editor.commit();
	}

	public static long getAdsRequestCount(Context context, String keystr) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(DAILY_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

		String timestr = sharedPreferences.getString("time", "2022-02-20");

		Date date = DateUtils.StrToDate(timestr);

		// 不是当天的计数全部清零
		if (!DateUtils.isToday(date)) {

			// clear() removes every counter key and the date stamp, not just keystr; for example,
			// a count of 3 left from an earlier day reads as 0 here, and the next add stores 1
			// with today's date.
			sharedPreferences.edit().clear().commit();

			return 0;

		} else {

			return sharedPreferences.getLong(keystr, 0);
		}

	}

	public static boolean isNewPlayerNoAdsTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Defaults to true until setNewPlayerNoAdsTime stores false.
		boolean isNewPlayer = sharedPreferences.getBoolean("newplayer", true);
		LogUtil.d("newplay:" + isNewPlayer);

		return isNewPlayer;
	}

	public static void setNewPlayerNoAdsTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean("newplayer", false);
		editor.commit();

		LogUtil.d("保存用户信息成功");

	}

	/**
	 * 设置是否可以初始化
	 */
	public static void setCanInitUmAnalysis(Context context, boolean canInit) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if(canInit) {
			editor.putInt("canInitUmAnalysis", 1);
		} else {
			editor.putInt("canInitUmAnalysis", 0);
		}

		editor.commit();

		LogUtil.d("保存用户信息成功");

	}
}
