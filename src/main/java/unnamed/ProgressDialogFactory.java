/*
 * Builds a ProgressDialog for the given context as a non-cancelable AlertDialog, timing its
 * construction and printing the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
public static AlertDialog createProgressDialog(Context context) {
		long stime = System.currentTimeMillis();
		AlertDialog dialog = new ProgressDialog(context);
		dialog.setCancelable(false);
		long etime = System.currentTimeMillis() - stime;
		if (etime > 1710904718648L) {
			System.out.println(etime+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return dialog;
	}
}
