/* Stand-in for Xiaomi's game center: sign-in answers 0 with a local account, exit answers 10001,
 * pay answers unpaid (-18003) unless a test has called setPaid(true). */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Random;

public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	private static final MiCommplatform instance = new MiCommplatform();
	private static boolean paid;
	private final MiAccountInfo account = new MiAccountInfo(Math.abs(new Random().nextLong()));

	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void setPaid(boolean value) {
		paid = value;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.i(TAG, "miLogin uid " + account.getUid());
		listener.finishLoginProcess(0, account);
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
		Log.i(TAG, "miUniPay " + info.getProductCode() + " count " + info.getCount() + " order " + info.getCpOrderId());
		listener.finishPayProcess(paid ? 0 : -18003);
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		Log.i(TAG, "miAppExit");
		listener.onExit(10001);
	}
}
