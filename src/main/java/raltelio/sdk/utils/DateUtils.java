/*
 * Converts between Date and "yyyy-MM-dd" text and checks whether a Date falls on the current
 * calendar day in the default time zone.
 */
package raltelio.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static boolean isToday(Date date) {
		Calendar calendarNow = Calendar.getInstance();
		int yearNow = calendarNow.get(Calendar.YEAR);
		int monthNow = calendarNow.get(Calendar.MONTH);
		int dayOfMonthNow = calendarNow.get(Calendar.DAY_OF_MONTH);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		return yearNow == calendar.get(Calendar.YEAR) && monthNow == calendar.get(Calendar.MONTH)
				&& dayOfMonthNow == calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static Date StrToDate(String str) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			// An unparseable string is swallowed and null is returned, so callers must handle a
			// null Date.
			date = format.parse(str);
		} catch (ParseException e) {

		}
		return date;
	}

	public static String DateToStr(Date date) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

}
