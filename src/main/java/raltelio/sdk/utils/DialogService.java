/*
 * Shows a non-cancellable alert with a fixed support contact message; the empty button listener
 * still closes it, since AlertDialog buttons dismiss by default.
 */
package raltelio.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogService {
	public static void show(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("客服QQ:123456789");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
			}
		});
		builder.show();

	}
}
