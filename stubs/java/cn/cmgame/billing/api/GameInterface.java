/* Stand-in for China Mobile's billing: answers unpaid (result 2) unless a test has called setPaid(true); exit confirms. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static boolean paid;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void initializeApp(Activity activity, String gameName, String providerName) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, int billingType, String billingIndex, String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static void exit(Context context, GameExitCallback callback) {
		Log.i("GameInterface", "exit");
		callback.onConfirmExit();
	}
}
