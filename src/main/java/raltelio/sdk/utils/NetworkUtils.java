/*
 * Checks for a connected active network and shows an alert when none is found.
 */
package raltelio.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false both when the connectivity service is unavailable and when there is no
		// active or connected network.
		if (cm != null) {
			NetworkInfo networkinfo = cm.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isConnected()) {
				return true;
			}
		}
		return false;
	}
	
	//弹出对话框
	public static void showNetDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("错误!");
		builder.setMessage("无网络连接,请检查您的网络!");
		// The empty listener still closes the dialog, as AlertDialog buttons dismiss by default.
		builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
			}
		});
		builder.show();
	}
}
