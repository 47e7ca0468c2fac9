/* Stand-in for China Unicom's billing: answers unpaid (flag 2) unless a test has called setPaid(true). */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final Utils instance = new Utils();
	private static boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int orderStatus, String desc);
	}

	public static Utils getInstances() {
		return instance;
	}

	public static void setPaid(boolean value) {
		paid = value;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + paycode);
		if (paid) {
			listener.PayResult(paycode, 1, 0, "");
		} else {
			listener.PayResult(paycode, 2, 0, "未支付");
		}
	}
}
