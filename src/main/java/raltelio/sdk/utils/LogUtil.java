/*
 * Wraps android.util.Log behind two gates: mPower, which stays false until init() finds a .lemon
 * file at the root of external storage, and LEVEL, which suppresses any call whose own level is
 * below it. When needDetail is set, each message is prefixed with the caller's class, method and
 * line, taken from the current stack trace.
 */
package raltelio.sdk.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 日志输出工具, 可设置日志输出级别
 */
public class LogUtil {
	/**
	 * 日志 TAG
	 */
	public static String tag = "raltelio";

	/**
	 * LOG 打印控制
	 */
	public static int VERBOSE    = 1;
	public static int DEBUG      = 2;
	public static int INFO       = 3;
	public static int WARN       = 4;
	public static int ERROR      = 5;
	public static int NOTHING    = 6;

	/**
	 * 日志级别
	 */
	public static int LEVEL = LogUtil.VERBOSE;


	/**
	 * 是否打开功能
	 */
	private static boolean mPower = false;

	/**
	 * 是否打印详细信息
	 */
	private static boolean needDetail = false;


	/**
	 * 打印级别
	 */
	public static void v(String msg) {
		if (mPower) {
			// A higher LEVEL means quieter output: with LEVEL at WARN (4), d() is skipped because
			// 4 <= 2 fails while e() logs because 4 <= 5 holds; NOTHING (6) silences all.
			if (LEVEL <= VERBOSE) {
				Log.v(tag, getDetailInfo() + msg);
			}
		}
	}

	public static void d(String msg) {
		if (mPower) {
			if (LEVEL <= DEBUG) {
				Log.d(tag, getDetailInfo() + msg);
			}
		}
	}

	public static void i(String msg) {
		if (mPower) {
			if (LEVEL <= INFO) {
				Log.i(tag, getDetailInfo() + msg);
			}
		}
	}

	public static void w(String msg) {
		if (mPower) {
			if (LEVEL <= WARN) {
				Log.w(tag, getDetailInfo() + msg);
			}
		}
	}

	public static void e(String msg) {
		if (mPower) {
			if (LEVEL <= ERROR) {
				Log.e(tag, getDetailInfo() + msg);
			}
		}
	}
	
	/**
	 * This overload's tag parameter shadows the static field, so only this call logs under a
	 * different tag.
	 */
	public static void e(String tag, String msg) {
		if (mPower) {
			if (LEVEL <= ERROR) {
				Log.e(tag, getDetailInfo() + msg);
			}
		}
	}
	
	private static String getDetailInfo(){
		if (needDetail) {
			return getClassName() + "$" + getMethodName() + "(" + getLineNumber() + "): ";
		}
		return "";
	}

	/**
	 * 得到类名。
	 *
	 * @return 类名
	 */
	private static String getClassName() {
		try {
			// Index 5 steps back past the frames of the stack lookup, getDetailInfo and the public
			// logging method to the code that called LogUtil; adding a wrapper layer would shift
			// which frame is reported.
			String fullClassName = Thread.currentThread().getStackTrace()[5].getClassName();
			return fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 得到方法名。
	 *
	 * @return 方法名
	 */
	private static String getMethodName() {
		try {
			return Thread.currentThread().getStackTrace()[5].getMethodName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 得到代码行。
	 *
	 * @return 代码行
	 */
	private static int getLineNumber() {
		try {
			return Thread.currentThread().getStackTrace()[5].getLineNumber();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 初始化参数: 外部存储中存在 .lemon 文件时打开日志
	 */
	public static void init() {
		File file = new File(Environment.getExternalStorageDirectory().getPath()+ File.separator +".lemon");
		if(file.exists()){
			mPower = true;
		}else{
			mPower = false;
		}
	}
}
